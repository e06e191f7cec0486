package com.valvovo.pros;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvovo.pros.actvity.main.BaseActitity;

/**
 * Shows the page named by the "url" extra; links open inside the same WebView.
 */
public class WebActivity extends BaseActitity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
