/*
 * Binds PrivacyPolicyFragment's single WebView field from the root view after the base binding has
 * run. unbind clears it again and throws if it is called a second time.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.webkit.WebView;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ViewBindingUtils;

public class PrivacyPolicyFragment_ViewBinding extends BaseFragment_ViewBinding {
    public PrivacyPolicyFragment target;

    public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
        super(target, source);

        this.target = target;

        target.webViewPolicy = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.webViewPolicy, "field 'webViewPolicy'"), R.id.webViewPolicy, "field 'webViewPolicy'", WebView.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeat call fails at the check above.
        this.target = null;

        target.webViewPolicy = null;

        super.unbind();
    }
}
