/*
 * Started through jump, which packs title, icon and URL as extras. On create, the activity fills
 * the title bar and loads the URL into an in-page WebView with JavaScript and DOM storage enabled.
 * The back key walks the WebView's history first and leaves only when there is none, while the
 * title-bar button finishes at once.
 */
package ps.center.views.activity.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import ps.center.application.R;
import ps.center.application.databinding.BusinessActivityNativeWebBinding;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * Shows a web page (agreements, customer service, complaint) under a title bar; iconRes replaces
 * the back icon when not 0.
 */
public class NativeWebActivity extends BaseActivityVB<BusinessActivityNativeWebBinding> {

    public static void jump(Context context, String title, int iconRes, String url) {
        Intent intent = new Intent(context, NativeWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("iconRes", iconRes);
        intent.putExtra("url", url);
        // A non-activity context, such as the application, needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public BusinessActivityNativeWebBinding getLayout() {
        return BusinessActivityNativeWebBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(IntentGet intentGet) {
        Intent intent = getIntent();
        int iconRes = intent.getIntExtra("iconRes", 0);
        // 0 means no custom icon, so the default back arrow is used.
        binding.backBtn.setImageResource(iconRes != 0 ? iconRes : R.mipmap.business_return_black_btn);
        binding.title.setText(intent.getStringExtra("title"));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Needed by pages that rely on localStorage.
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this page.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = intent.getStringExtra("url");
        // Without a url, the page stays blank.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void setListener() {
        binding.backBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
