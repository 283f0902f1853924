/*
 * Stores settings as key-value rows looked up by the cfg_key column. Each getter takes the row
 * BaseRecord.getOne finds for the key; when none is found, the one-argument forms return null and
 * the two-argument forms return the caller's default.
 */
package com.brinenex.phonebooster.zenrorel.model;

import annotation.Column;

public class Setting extends BaseRecord {
    @Column
    public String cfgKey;
    public String cfgValue;

    public Setting(){
        super();
    }

    public static Setting getConfig(String key){
        return BaseRecord.getOne(Setting.class, "cfg_key=?", key);
    }

    public static String getConfigValue(String key) {
        Setting record = BaseRecord.getOne(Setting.class, "cfg_key=?", key);
        // A missing row and a row holding a null value both give null here.
        return record == null ? null : record.cfgValue;
    }

    public Setting(String cfgKey, String cfgValue){
        this.cfgKey = cfgKey;
        this.cfgValue = cfgValue;
    }

    public static Setting getConfig(String key, Setting defaultValue){
        Setting config = BaseRecord.getOne(Setting.class, "cfg_key=?", key);
        return config == null? defaultValue : config;
    }

    public static String getConfigValue(String key, String defaultValue) {
        Setting config = BaseRecord.getOne(Setting.class, "cfg_key=?", key);
        return config == null? defaultValue : config.cfgValue;
    }
}
