/*
 * Hosts a payment web page in a WebView, asks the user to confirm, and then checks the order's
 * outcome with the server. initData reads the url, referer and orderId from the launching intent.
 * It configures the WebView with a JavaScript bridge and a PayWebViewClient, loads the page and
 * shows a loading indicator. Each finished page load makes the client wait 2200 ms, hide the
 * loading, push header values into the page and show a PaySureDialog. The dialog's callback starts
 * an order status check, and OrderStatusCallback dismisses the dialog, finishes the activity and
 * posts 5 when the order is paid, or 6 otherwise. The payDialog, referer and orderId fields are
 * the state shared with the nested client and callback.
 */
package ps.center.application.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ps.center.application.databinding.BusinessActivityH5PayBinding;
import ps.center.centerinterface.bean.OrderStatus;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.LoadingBaseActivity;

public class H5PayActivity extends LoadingBaseActivity<BusinessActivityH5PayBinding> {
    /**
     * Created lazily by PayWebViewClient on the first finished page and reused on later loads;
     * OrderStatusCallback dismisses it.
     */
    public PaySureDialog payDialog;

    /**
     * Sent as the Referer header only on requests to the tenpay host; when null, no header is
     * added.
     */
    public String referer;

    /**
     * Order id passed to the status check once the user answers the confirmation dialog.
     */
    public String orderId;

    @Override
    public BusinessActivityH5PayBinding getLayout() {
        return BusinessActivityH5PayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initData(IntentGet intentGet) {
        String url = getIntent().getStringExtra("url");
        referer = getIntent().getStringExtra("referer");
        orderId = getIntent().getStringExtra("orderId");

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Together with LOAD_NO_CACHE below, each launch fetches the payment page fresh rather
        // than from a cache or earlier history.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();

        // If one of these settings throws, the message is logged and the remaining setup still
        // runs.
        try {
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setGeolocationEnabled(true);
            // Page scripts reach JsBridge as the global object local_obj; only methods marked
            // @JavascriptInterface are callable from them.
            binding.webView.addJavascriptInterface(new JsBridge(), "local_obj");
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setDisplayZoomControls(true);
        binding.webView.getSettings().setDefaultFontSize(12);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);

        // Set before loadUrl so the very first navigation already gets the scheme handling and the
        // page-finished hook.
        binding.webView.setWebViewClient(new PayWebViewClient(this));
        binding.webView.loadUrl(url);

        // The indicator stays up until showPayDialog runs after a page load, or until onStop.
        showLoading();
    }

    /**
     * Methods called by page JavaScript; the WebView invokes them on its own background thread,
     * not the main thread.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void showLog(String msg) {
        }

        @JavascriptInterface
        public void beforePay() {

        }

        @JavascriptInterface
        public void goPay(String jsonStr) {

        }

        @JavascriptInterface
        public void payFinish() {

        }

        @JavascriptInterface
        public void closePage() {
            LogUtils.e("closePage");
        }

        @JavascriptInterface
        public void getPhone(String phoneNumber) {
            // Opens the dialer prefilled with the page's number, for example "123" becomes
            // tel:123; no call is placed by this code.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the indicator when the activity leaves the foreground, for example when an
        // external payment app opened from shouldOverrideUrlLoading takes over.
        dismissLoading();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void testJS() {
        // The map is serialized by Gson into a JSON object literal inside a javascript: URL, so
        // the page's getHeaderParams receives an object such as {"os":"1",...}.
        Map<String, String> header = new HashMap<>();
        // With no stored value, the param header is an empty string rather than null.
        String param = Save.instance.getString("param", "");
        header.put("param", param);
        header.put("app_id", ManifestUtils.getMetaDataValue(Super.getContext(), "CENTER_APP_ID"));
        header.put("version", Super.getSelfVersion());
        header.put("packet", ManifestUtils.getMetaDataValue(Super.getContext(), "PACKET"));
        header.put("os", "1");
        binding.webView.loadUrl("javascript:getHeaderParams(" + new Gson().toJson(header) + ");");
    }

    public static class PayWebViewClient extends WebViewClient {
        private final H5PayActivity activity;

        public PayWebViewClient(H5PayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Fires on every finished page, including in-WebView redirects, so several delayed
            // calls can queue; the isShowing check in showPayDialog keeps a second show from
            // stacking.
            new Handler(Looper.getMainLooper()).postDelayed(this::showPayDialog, 2200);
        }

        private void showPayDialog() {
            activity.dismissLoading();
            activity.testJS();
            if (activity.payDialog == null) {
                activity.payDialog = new PaySureDialog(activity, this::checkOrder);
            }
            // Skips showing while the activity is finishing, and the try block absorbs any
            // remaining show failure.
            if (!activity.payDialog.isShowing() && !activity.isFinishing()) {
                try {
                    activity.payDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The dialog's argument is ignored; the check always uses activity.orderId.
         */
        private void checkOrder(Object o) {
            CenterHttp.get().checkOrderStatus(activity.orderId, new OrderStatusCallback(this));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //实现网页支持微信支付宝
            try {
                // These schemes are handed to Android to open an external app. If no app handles
                // one, startActivity throws and false is returned, leaving the WebView to handle
                // the URL itself.
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));//加载URL
                    activity.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }

            //其余链接在WebView内加载，微信支付页带上Referer
            if (activity.referer != null && url.contains("https://wx.tenpay.com/")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", activity.referer);
                view.loadUrl(url, extraHeaders);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Every path ends the payment screen the same way: it dismisses the dialog, finishes the
     * activity and posts a change code.
     */
    public static class OrderStatusCallback extends Result<OrderStatus> {
        private final PayWebViewClient client;

        public OrderStatusCallback(PayWebViewClient client) {
            this.client = client;
        }

        @Override
        public void err(int code, String msg) {
            // A request error is treated like an unpaid order and posts 6.
            LogUtils.e(msg);
            client.activity.payDialog.dismiss();
            client.activity.finish();
            DataChangeManager.get().change(6, "");
        }

        @Override
        public void success(OrderStatus data) {
            // Only status 1 counts as paid and posts 5; any other status, for example 0, shows the
            // unpaid toast and posts 6.
            if (data.status == 1) {
                client.activity.payDialog.dismiss();
                ToastUtils.show("支付成功");
                client.activity.finish();
                DataChangeManager.get().change(5, "");
            } else {
                ToastUtils.show("订单未支付成功");
                client.activity.payDialog.dismiss();
                client.activity.finish();
                DataChangeManager.get().change(6, "");
            }
        }
    }
}
