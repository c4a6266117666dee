/*
 * Opens the web page passed in by Intent inside this screen, titled 在线客服 for customer service and
 * 详情 otherwise; the back button only closes the activity.
 */
package com.obtenor.android.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;

/**
 * Shows the page of extra "orderUrl" in a WebView; "kefuStatu" 101 (the mine tab's service button)
 * titles it as the customer service.
 */
public class KeFuWebViewActivity extends BaseFullScreenActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu_webview);
        ((TextView) findViewById(R.id.tv_center_title)).setText(
                getIntent().getIntExtra("kefuStatu", 0) == 101 ? "在线客服" : "详情");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.wv_kefu);
        // Scripts and DOM storage are switched on for pages that rely on them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("orderUrl");
        // With no URL the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
