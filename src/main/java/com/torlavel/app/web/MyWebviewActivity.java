/*
 * Shows a JavaScript-enabled WebView that fills the screen, takes its title from the weburl_title
 * extra and loads the url extra.
 */
package com.torlavel.app.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps link navigation inside this WebView instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setTitle(getIntent().getStringExtra("weburl_title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
