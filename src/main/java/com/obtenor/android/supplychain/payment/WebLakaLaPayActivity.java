package com.obtenor.android.supplychain.payment;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obtenor.android.R;
import com.obtenor.android.common.base.BaseFullScreenActivity;

/**
 * The Lakala cashier page (extra LAKALAURL) in a WebView. When the cashier sends the user back to
 * the shop (its return address ends in "/lakala/return"), the screen closes with RESULT_OK and
 * LAKALAPAY_TYPE "1"; the caller then asks the server for the order's pay status. Leaving with
 * back returns no result.
 */
public class WebLakaLaPayActivity extends BaseFullScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_lakala_pay);
        ((TextView) findViewById(R.id.tv_center_title)).setText("拉卡拉收银台");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_lakala);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.contains("/lakala/return")) {
                    setResult(RESULT_OK, new Intent().putExtra("LAKALAPAY_TYPE", "1"));
                    finish();
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("LAKALAURL"));
    }
}
