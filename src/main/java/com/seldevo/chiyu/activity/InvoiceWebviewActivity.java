/*
 * Shows a billing page in a WebView with JavaScript on, reusing the about-us layout. The URL joins
 * a fixed billing action with SignUtils-encrypted parameters and is passed through
 * HttpRequest.resolve.
 */
package com.seldevo.chiyu.activity;

import android.webkit.WebView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseActivity;
import com.seldevo.chiyu.http.request.HttpRequest;
import com.seldevo.chiyu.utils.SignUtils;

public class InvoiceWebviewActivity extends BaseActivity {

    private WebView wv_about_us;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initView() {
        wv_about_us = (WebView) findViewById(R.id.wv_about_us);
    }

    @Override
    protected void initData() {
        // Enabled before loadUrl so the page's scripts run on the first load.
        wv_about_us.getSettings().setJavaScriptEnabled(true);
        wv_about_us.loadUrl(HttpRequest.resolve("http://203.0.113.10:9918/shop/site/about/billing.action"
                + SignUtils.createEncryptionParam(SignUtils.getParameters())));
    }
}
