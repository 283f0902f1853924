/*
 * Handles every broadcast delivered to it the same way, without checking the action: it logs a
 * line naming this app's package, taken from App.getInstance, and shows a toast with the same
 * text.
 */
package com.brinenex.phonebooster.zenrorel.services;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinenex.phonebooster.zenrorel.App;

import logging.AppLog;

import util.DialogUtil;
import util.StringFormatter;

public class BootCompletedReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.log("BatterySaver::BootCompletedReceiver::onReceive: %s", App.getInstance().getPackageName());
        DialogUtil.showToast(context, StringFormatter.format("BatterySaver::BootCompletedReceiver::onReceive: %s", App.getInstance().getPackageName()));
    }
}
