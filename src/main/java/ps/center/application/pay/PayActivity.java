/*
 * The paywall screen, started with a source string and a parcelable JumpPayBeans. It merges the
 * price entries of four groups into one list of selectable cards and lets the user pick WeChat or
 * Alipay and tick the agreement. It then creates an order and opens H5PayActivity with the order's
 * url, referer and order id. It stays registered with DataChangeManager for its whole life and
 * closes on change 5 after asking for fresh user info. The first back press shows ExitPay3Dialog;
 * any later one finishes the page. PayManager.payCustomListener hooks run at init, once the
 * binding is styled, and after every finish.
 */
package ps.center.application.pay;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.clock.clockReceiveVip.BaseClockPayActivity;
import ps.center.application.clock.clockReceiveVip.ClockReceiveVipActivity;
import ps.center.application.config.ApplicationConfig;
import ps.center.application.config.SettingConfig;
import ps.center.application.databinding.BusinessActivityPayBinding;
import ps.center.application.databinding.BusinessItemListPayListBinding;
import ps.center.application.manager.PayManager;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.centerinterface.bean.PayOrder;
import ps.center.centerinterface.bean.PayPage;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.webview.NativeWebActivity;

/**
 * The paywall opened by PayManager: the price cards of the pay page, WeChat or Alipay, the pay
 * agreement. Paying creates an order and goes on to H5PayActivity; back offers ExitPay3Dialog once.
 */
public class PayActivity extends BaseClockPayActivity<BusinessActivityPayBinding> implements DataChangeCallBack {

    /* 微信 */
    public static final String PAY_TYPE_WECHAT = "1";
    /* 支付宝 */
    public static final String PAY_TYPE_ZFB = "2";

    /**
     * Read from the intent in initData. It must be present, since its groups are read without a
     * null check.
     */
    public JumpPayBeans payBeans;
    public String source;
    /**
     * Price entries from the first, second, third and fourth groups, in that order. selected and
     * the adapter positions index into this list.
     */
    public final List<PayPage.GroupsBean.PriceInfoBean> prices = new ArrayList<>();
    /**
     * Index into prices, first card by default. With prices empty there is no valid index, so
     * showSelected and onBackPressed check for empty first.
     */
    public int selected = 0;
    /**
     * Either PAY_TYPE_WECHAT or PAY_TYPE_ZFB, sent unchanged to downOrder as the pay method.
     */
    public String payType = PAY_TYPE_WECHAT;
    /**
     * Starts false on every opening, and the exit dialog can set it through its callback.
     */
    public boolean agreed = false;
    /**
     * Set when the exit dialog is first shown and never reset, so the dialog appears at most once
     * per page.
     */
    public ExitPay3Dialog exitDialog;

    @Override
    public BusinessActivityPayBinding getLayout() {
        return BusinessActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        // The hook gets the raw intent before anything is read from it or styled.
        PayManager.payCustomListener.payPageInitData(getIntent());
        // Registered for as long as the page lives and removed in onDestroy, so change 5 can close
        // the page while H5PayActivity is on top.
        DataChangeManager.get().registerChangCallBack(this);

        source = getIntent().getStringExtra("source");
        payBeans = getIntent().getParcelableExtra("payBeans");
        // Groups from JumpPayBeans' first to fourth slots are appended in order: with 2 prices in
        // the first group and 1 in the second, prices holds three entries and cards 0 and 1 come
        // from the first group. Null groups and null price lists are skipped.
        for (PayPage.GroupsBean group : new PayPage.GroupsBean[]{payBeans.firstGroup, payBeans.secondGroup, payBeans.thirdGroup, payBeans.fourthGroup}) {
            if (group != null && group.price_info != null) prices.addAll(group.price_info);
        }

        SettingConfig settings = ApplicationConfig.getSettingConfig();
        binding.getRoot().setBackgroundColor(Color.parseColor(settings.payPageDefaultBackColor));
        binding.payBtn.setBackgroundResource(settings.paySubmitBtnDrawable);
        binding.payBtn.setTextColor(Color.parseColor(settings.paySubmitBtnTextColor));
        binding.dingyueshuoming.setTextColor(Color.parseColor(settings.payDingYueTextColor));
        binding.freeDay.setTextColor(Color.parseColor(settings.payFreeDayTextColor));
        binding.payTypeWeChatText.setText("微信支付");
        binding.payTypeWeChatText.setTextColor(Color.parseColor(settings.payTypeWeChatTextColor));
        binding.payTypeZFBText.setText("支付宝支付");
        binding.payTypeZFBText.setTextColor(Color.parseColor(settings.payTypeZFBTextColor));

        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(new PriceAdapter());

        AppConfig.StandardConfBean.AgreementContentBean agreement = BusinessConstant.getConfig().standard_conf.agreement_content;
        // Only the value "1" shows the agreement row with its four links; any other value hides
        // the row entirely.
        if (agreement.comm.is_active.equals("1")) {
            binding.checkboxLayout1.setVisibility(View.VISIBLE);
            showLink(binding.leftClick, "用户协议", agreement.func.user_agreement);
            showLink(binding.centerClick, "隐私政策", agreement.func.privacy_policy);
            showLink(binding.rightClick, "付费协议", agreement.func.pay_agreement);
            showLink(binding.lastClick, "自动续费协议", agreement.func.auto_renew);
        } else {
            binding.checkboxLayout1.setVisibility(View.GONE);
        }

        showSelected();
        showPayType();
        showAgreed();
        PayManager.payCustomListener.rootBindingObj(binding);
    }

    private void showLink(TextView link, String title, String url) {
        link.setText("《" + title + "》");
        link.setTextColor(Color.parseColor(ApplicationConfig.getSettingConfig().payAgreementTextColor));
        // A URL of "0" hides that single link, so each of the four agreements can be hidden on its
        // own.
        link.setVisibility(url.equals("0") ? View.GONE : View.VISIBLE);
        link.setOnClickListener(new ps.center.utils.ui.OnClickListener(1000) {
            @Override
            public void click(View v) {
                NativeWebActivity.jump(PayActivity.this, title, 0, url);
            }
        });
    }

    @Override
    public void setListener() {
        binding.payBtn.setOnClickListener(v -> onPayClick());
        binding.wxPayCheckLayout.setOnClickListener(v -> choosePayType(PAY_TYPE_WECHAT));
        binding.zfbPayCheckLayout.setOnClickListener(v -> choosePayType(PAY_TYPE_ZFB));
        binding.payCheckBox.setOnClickListener(v -> {
            agreed = !agreed;
            showAgreed();
        });
        // Routed through onBackPressed, so the on-screen back button also gets the one-time exit
        // dialog.
        binding.returnBtn.setOnClickListener(v -> onBackPressed());
        binding.clockBtn.setOnClickListener(v -> startActivity(new Intent(this, ClockReceiveVipActivity.class)));
    }

    /**
     * Shows or hides the clock button, and loads the given icon with Glide only when the button is
     * shown.
     */
    @Override
    public void showClock(boolean show, String icon) {
        binding.clockBtn.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            Glide.with(this).load(icon).into(binding.clockBtn);
        }
    }

    private void choosePayType(String type) {
        payType = type;
        showPayType();
    }

    /**
     * The pay-method ticks reuse the login checkbox images from the setting config. Exactly one of
     * the two is shown as selected.
     */
    private void showPayType() {
        SettingConfig settings = ApplicationConfig.getSettingConfig();
        binding.wxPayCheckBox.setImageResource(payType.equals(PAY_TYPE_WECHAT) ? settings.loginCheckBoxSelectImage : settings.loginCheckBoxDefaultImage);
        binding.zfbPayCheckBox.setImageResource(payType.equals(PAY_TYPE_ZFB) ? settings.loginCheckBoxSelectImage : settings.loginCheckBoxDefaultImage);
    }

    /**
     * Paying needs the ticked agreement unless pay_pop_up is "0" (no checkbox), as in ExitPay3Dialog.
     */
    private boolean isPayAllowed() {
        // For example, a pay_pop_up of "0" allows paying without a tick, while any other value
        // requires agreed to be true.
        return BusinessConstant.getConfig().standard_conf.pay_page.func.pay_pop_up.equals("0") || agreed;
    }

    private void showAgreed() {
        AppConfig.StandardConfBean.PayPageBean.FuncBean func = BusinessConstant.getConfig().standard_conf.pay_page.func;
        // Uses the same pay_pop_up rule as isPayAllowed, so the checkbox is hidden exactly when it
        // is not required. Visibility, tip text and tick image are all set again on each call, so
        // it also works after a toggle or after a value from the exit dialog.
        boolean show = !func.pay_pop_up.equals("0");
        binding.payCheckBox.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.permissionTipsText.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.permissionTipsText.setText(func.pay_pop_up_txt);
        SettingConfig settings = ApplicationConfig.getSettingConfig();
        binding.payCheckBox.setImageResource(agreed ? settings.loginCheckBoxSelectImage : settings.loginCheckBoxDefaultImage);
    }

    private void showSelected() {
        // With no prices there is nothing to show, and prices.get(selected) would throw.
        if (prices.isEmpty()) return;
        PayPage.GroupsBean.PriceInfoBean price = prices.get(selected);
        binding.payBtn.setText(price.button);
        binding.freeDay.setText(price.free_day);
        binding.dingyueshuoming.setText(price.dingyueshuoming);
        // Refreshes the whole list so the previously selected card is drawn as unselected again.
        binding.list.getAdapter().notifyDataSetChanged();
    }

    private void onPayClick() {
        if (!isPayAllowed()) {
            ToastUtils.show(this, "请先阅读同意并勾选协议");
            return;
        }
        pay(prices.get(selected));
    }

    /**
     * 下单，然后到H5支付页面
     */
    public final void pay(PayPage.GroupsBean.PriceInfoBean price) {
        // Each call asks the server for a new order. Success only starts H5PayActivity and does
        // not finish this page, which stays registered for change 5.
        CenterHttp.get().downOrder(price.id, payType, new Result<PayOrder>() {
            @Override
            public void success(PayOrder order) {
                Intent intent = new Intent(PayActivity.this, H5PayActivity.class);
                intent.putExtra("url", order.url);
                intent.putExtra("referer", order.referer);
                intent.putExtra("orderId", order.order_id);
                startActivity(intent);
            }

            @Override
            public void err(int code, String msg) {
                LogUtils.e("下单失败, code：%s, message:%s", code, msg);
                ToastUtils.show("下单失败，请稍后重试");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A second back press, or a page with no prices, finishes directly without the dialog.
        if (exitDialog != null || prices.isEmpty()) {
            finish();
            return;
        }
        // The dialog gets the source, the selected price, the first list from payBeans and the
        // current agreed state. Its answers come back through onExitDialogCall.
        exitDialog = new ExitPay3Dialog(this, source, prices.get(selected), payBeans.firstList, agreed, this::onExitDialogCall);
        exitDialog.show();
    }

    private void onExitDialogCall(Object o) {
        // A Boolean is a new agreement state from the dialog, "submit" pays for the selected
        // price, and "close" leaves the page. Any other value is ignored.
        if (o instanceof Boolean) {
            agreed = (Boolean) o;
            showAgreed();
        } else if ("submit".equals(o)) {
            exitDialog.dismiss();
            pay(prices.get(selected));
        } else if ("close".equals(o)) {
            exitDialog.dismiss();
            finish();
        }
    }

    /**
     * 支付成功（或打卡领取了会员）：刷新用户信息后关闭支付页面
     */
    @Override
    public void change(int change, Object msg) {
        // Other change ids are ignored. The page finishes at once without waiting for the
        // user-info request; when that request's end callback runs, it broadcasts change 1.
        if (change == 5) {
            CenterHttp.get().getUserInfo(new Result<User>() {
                @Override
                public void end() {
                    DataChangeManager.get().change(1, "");
                }
            });
            finish();
        }
    }

    @Override
    public void finish() {
        // Overridden so the finish hook runs on every way out: back, the exit dialog's close, and
        // change 5.
        super.finish();
        PayManager.payCustomListener.payPageFinishEnd();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no later change reaches a destroyed page.
        DataChangeManager.get().unregisterChangCallBack(this);
        super.onDestroy();
    }

    public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.Holder> {

        public class Holder extends RecyclerView.ViewHolder {
            public final BusinessItemListPayListBinding item;

            public Holder(BusinessItemListPayListBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(BusinessItemListPayListBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PayPage.GroupsBean.PriceInfoBean price = prices.get(position);
            SettingConfig s = ApplicationConfig.getSettingConfig();
            // on decides every colour and background, so each card is fully restyled on every
            // bind, even when its holder is reused.
            boolean on = position == selected;
            holder.item.typeName.setText(price.type_name);
            holder.item.price.setText(price.price);
            holder.item.spareLabel.setText(price.spare_label);
            holder.item.bottomLabel.setText(price.bottom_label);
            holder.item.freeDay.setText(price.free_day);
            holder.item.tips.setText(price.top_label);
            // The tips label is hidden when top_label is null or empty.
            holder.item.tips.setVisibility(price.top_label == null || price.top_label.isEmpty() ? View.GONE : View.VISIBLE);
            holder.item.spareLabel.setTextColor(Color.parseColor(s.paySpareLabelTextColor));
            holder.item.typeName.setTextColor(Color.parseColor(on ? s.pay1ItemSelectTitleTextColor : s.pay1ItemDefaultTitleTextColor));
            holder.item.price.setTextColor(Color.parseColor(on ? s.pay1ItemSelectPriceTextColor : s.pay1ItemDefaultPriceTextColor));
            holder.item.bottomLabel.setTextColor(Color.parseColor(on ? s.pay1ItemSelectBottomTextColor : s.pay1ItemDefaultBottomTextColor));
            holder.item.getRoot().setBackgroundResource(on ? s.pay1ItemSelectBackRes : s.pay1ItemDefaultBackRes);
            holder.item.getRoot().setOnClickListener(v -> {
                // The position is read at click time. showSelected then refreshes the button text,
                // free-day and subscription texts, and all cards.
                selected = holder.getAdapterPosition();
                showSelected();
            });
        }

        @Override
        public int getItemCount() {
            return prices.size();
        }
    }
}
