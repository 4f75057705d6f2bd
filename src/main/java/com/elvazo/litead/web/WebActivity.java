/*
 * Full-screen page that shows a URL passed in the launching intent, under a title bar whose back
 * button steps back through the page history before closing. onCreate binds the views, sets the
 * title from the title extra, and then loadWebPage configures the WebView and loads the url extra.
 */
package com.elvazo.litead.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import com.elvazo.litead.R;

public class WebActivity extends ComponentActivity {

    public TextView titleView;
    public ImageView returnButton;
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lite_ad_activity_web);

        titleView = findViewById(R.id.title);
        returnButton = findViewById(R.id.returnBtn);
        webView = findViewById(R.id.webView);

        String title = this.getIntent().getStringExtra("title");
        // A missing title extra shows an empty title instead of null.
        if (title == null) title = "";

        titleView.setText(title);

        returnButton.setOnClickListener(this::onReturnClick);

        this.loadWebPage();
    }

    private void onReturnClick(View v) {
        // Back walks the WebView history first, and finishes the activity only once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            this.finish();
        }
    }

    public final void loadWebPage() {
        String url = this.getIntent().getStringExtra("url");

        WebSettings settings = webView.getSettings();

        // DOM storage is on and the cache is bypassed, so each open fetches the page fresh.
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);

        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        // Single-column layout with zoom allowed and a default font size of 12.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);// 设置是否显示缩放按钮，默认false

        settings.setDefaultFontSize(12);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this same WebView instead of leaving the activity.
                view.loadUrl(url);
                return false;
            }
        });

        webView.loadUrl(url);
    }
}
