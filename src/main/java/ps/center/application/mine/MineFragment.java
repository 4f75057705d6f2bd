/*
 * Drives the profile screen, which shows the user's avatar, name and VIP banner, a settings list
 * built from remote feature flags, and a banner ad slot. initData sets up the adapter, themes the
 * views and calls refreshUserInfo, which clears and refills the settings list on every pass. It
 * also registers for data-change broadcasts and free-trial expiry. onResume and change code 1 both
 * refresh the user view, and change also reloads the ad. Clicks on list items are routed by the
 * item's name string to dialogs, activities, sharing or network calls.
 */
package ps.center.application.mine;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvazo.litead.loader.nativ.LiteAdNativeLoader;
import com.elvazo.litead.loader.nativ.NativeLoaderListener;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.views.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.RulePlayListener;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.application.R;
import ps.center.application.config.ApplicationConfig;
import ps.center.application.config.SettingConfig;
import ps.center.application.databinding.BusinessFragmentMineBinding;
import ps.center.application.login.LoginManager;
import ps.center.application.manager.IdentityAuthenticationManager;
import ps.center.application.manager.PayManager;
import ps.center.application.manager.WeChat;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.common.IdentityAuthentication;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.bean.share.ShareBean;
import ps.center.business.http.base.BusHttp;
import ps.center.business.utils.free.FreeManager;
import ps.center.business.utils.free.FreeReceiveStatus;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.ChannelUtils;
import ps.center.utils.LogUtils;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.TimeUtils;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.webview.NativeWebActivity;
import ps.center.views.fragment.BaseFragmentVB;
import ps.center.views.fragment.BundleGet;

/**
 * Besides being a screen, this class is itself a DataChangeCallBack and a free-trial expiry
 * listener; timeOver feeds back into change through DataChangeManager.
 */
public class MineFragment extends BaseFragmentVB<BusinessFragmentMineBinding> implements DataChangeCallBack, FreeManager.FreeTimeOverListener {


    /**
     * 配置
     */
    public SettingConfig settingConfig;
    /**
     * 设置适配器
     */
    public SettingListAdapter settingAdapter;
    /**
     * 设置
     */
    public List<SettingBean> settingBeans;

    /**
     * The binding is inflated with the fragment's own layout inflater; the base class is expected
     * to use the returned binding as the screen's view.
     */
    @Override
    public BusinessFragmentMineBinding getLayout() {
        return BusinessFragmentMineBinding.inflate(getLayoutInflater());
    }

    /**
     * Only code 1 is acted on, and the payload is ignored. The current user is re-read from
     * CenterConstant rather than taken from the data argument.
     */
    @Override
    public void change(int code, Object data) {
        switch (code) {
            case 1:
                refreshUserInfo(CenterConstant.getUser());
                postBannerAd();
                break;
        }
    }

    /**
     * 设置列表项目点击监听
     */
    private void onSettingItemClick(int pos, SettingBean item) {
        // Items are dispatched on their name text, so an entry added in refreshUserInfo has no
        // effect on click unless its name matches one of these cases exactly.
        switch (item.name) {
            case "关于我们":
                MoreSettingActivity.start(getActivity());
                break;
            case "免费试玩":
                // Only two failure statuses produce a toast: already VIP, and trial already
                // received. Any other failure status passes silently.
                FreeManager.get().receiveFreeUser(new FreeManager.ReceiveFreeVipListener() {
                    @Override
                    public void receiveFreeUserErr(FreeReceiveStatus freeReceiveStatus) {
                        if (freeReceiveStatus == FreeReceiveStatus.VIP_NOT_CAN_RECEIVE) {
                            ToastUtils.show(Super.getContext(), "当前已是VIP，无法领取免费试用");
                        } else if (freeReceiveStatus == FreeReceiveStatus.FREE_RECEIVE_OVER) {
                            ToastUtils.show(Super.getContext(), "您已经领取过免费试用资格，不可重复领取");
                        }
                    }

                    @Override
                    public void receiveFreeUserSuccess(FreeReceiveStatus freeReceiveStatus) {
                        ToastUtils.show(Super.getContext(), "免费试用资格领取成功");
                    }
                });
                break;
            case "邀请好友":
                // The share id comes from the remote share_control config. On success the returned
                // ShareBean goes straight to WeChat sharing, and any error shows the same "not
                // configured" toast whatever the code.
                BusHttp.share().getShareInfo("1", BusinessConstant.getConfig().standard_conf.share_control.func.share_id, new Result<ShareBean>() {
                    @Override
                    public void success(ShareBean data) {
                        WeChat.getInstance().shareToChat(data);
                    }

                    @Override
                    public void err(int code, String message) {
                        ToastUtils.show(Super.getContext(), "邀请未配置，请检查");
                    }
                });
                break;
            case "欢迎评分":
                new ScoreDialog(getContext()).show();
                break;
            case "问题反馈":
                if (getActivity() != null) FeedbackActivity.start(getActivity());
                break;
            case "投诉举报":
                if (getActivity() != null) ComplaintActivity.start(getActivity());
                break;
            case "投诉退款":
                // The query string is appended piece by piece. For a saved uid of 42 the result
                // reads base?uid=42&packet=P&version=V&app_id=A, and uid falls back to 0 when none
                // was saved.
                if (getContext() == null) return;
                String url = BusinessConstant.getConfig().standard_conf.complaint_control.func.compain_url;
                url = url + "?uid=" + Save.instance.getLong("uid", 0L);
                url = url + "&packet=" + ManifestUtils.getMetaDataValue(Super.getContext(), "PACKET");
                url = url + "&version=" + Super.getSelfVersion();
                url = url + "&app_id=" + ManifestUtils.getMetaDataValue(Super.getContext(), "CENTER_APP_ID");
                // The web page title comes from the complaint config's conf_name, the same name
                // used for this entry's label in the list.
                NativeWebActivity.jump(getContext(), BusinessConstant.getConfig().standard_conf.complaint_control.comm.conf_name, R.mipmap.business_img_close, url);
                break;
            case "电话客服":
                // The VIP-only gate applies only outside store packets. In a store packet the
                // phone dialog opens for every user even when is_vip is "1".
                if (!ChannelUtils.isStorePacket()) {
                    if (BusinessConstant.getConfig().standard_conf.customer_service.func.is_vip.equals("1") && !CenterConstant.getUser().isVip) {
                        ToastUtils.show(Super.getContext(), "Vip专属特权");
                        return;
                    }
                }
                showPhoneServiceDialog();
                break;
            case "在线客服":
                // The same gating as the phone entry: a non-VIP user in a non-store packet gets a
                // toast and no online service page when is_vip is "1".
                if (!ChannelUtils.isStorePacket()) {
                    if (BusinessConstant.getConfig().standard_conf.customer_service.func.is_vip.equals("1") && !CenterConstant.getUser().isVip) {
                        ToastUtils.show(Super.getContext(), "Vip专属特权");
                        return;
                    }
                }
                openOnlineService();
                break;
            case "实名认证":
                // The identity status check is handed to IdentityAuthenticationManager with the
                // current context, and nothing here waits for its result.
                IdentityAuthenticationManager.get().getStatus(getContext());
                break;
        }

    }

    /**
     * 广告位加载
     */
    private void loadBannerAd() {
        // RuleManager decides whether a banner may show. When it may, the Scenes_02 rule fills
        // adLayout, and the success callback does nothing more.
        if (RuleManager.get().isShowBannerAd()) {
            RuleManager.get().executeRule(getActivity(), binding.adLayout, Scenes.Scenes_02, new RulePlayListener() {
                @Override
                public void onSuccess() {

                }
            });
        } else {
            // The container is emptied as well as hidden, so an ad loaded on an earlier pass does
            // not stay attached after banners are switched off.
            binding.adLayout.removeAllViews();
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 检查实名认证
     */
    public final void checkIdentityAuthentication() {
        // The saved name and number default to empty strings when nothing has been stored. They
        // are sent as they are.
        String userName = Save.instance.getString("id_card_name", "");
        String userId = Save.instance.getString("id_card_number", "");
        BusHttp.common().identityAuthentication(userName, userId, new Result<IdentityAuthentication>() {
            @Override
            public void success(IdentityAuthentication data) {
                super.success(data);
                // The adapter's authentication flag changes what it displays, so the whole list is
                // notified. The result is also saved under IdentityAuthenticationStatus for later
                // reads.
                settingAdapter.setIdentityAuthentication(data.isAuthentication());
                settingAdapter.notifyDataSetChanged();
                Save.instance.put("IdentityAuthenticationStatus", data.isAuthentication());
            }

            @Override
            public void err(int code, String msg) {
                super.err(code, msg);
            }
        });
    }

    /**
     * 展示电话客服Dialog
     */
    public final void showPhoneServiceDialog() {
        // The getContext null check keeps the dialog from being built when the fragment is
        // detached. The same guard applies to openOnlineService.
        if (getContext() == null) return;
        new ServiceDialog(getContext(), BusinessConstant.getConfig().standard_conf.customer_service.func.customer_serv).show();
    }

    /**
     * 打开在线客服
     */
    public final void openOnlineService() {
        if (getContext() == null) return;
        NativeWebActivity.jump(getContext(), "客服", 0, BusinessConstant.getConfig().standard_conf.customer_service.func.online_service_info);
    }

    /**
     * 刷新用户信息
     */
    public final void refreshUserInfo(User user) {
        // Every refresh starts from an empty list and re-adds entries in a fixed order, so
        // repeated calls (initData, onResume, change) never duplicate items. The list refilled
        // here is the one handed to the adapter in initData.
        settingBeans.clear();
        // The avatar is loaded as a circle-cropped image, and the configured default icon serves
        // both while it loads and on failure.
        Glide.with(Super.getContext())
                .load(user.avatar)
                .placeholder(settingConfig.mineUserDefaultIcon)
                .error(settingConfig.mineUserDefaultIcon)
                .apply(new RequestOptions().centerCrop().circleCrop())
                .into(binding.userIcon);
        // The jump arrow beside the name is shown only when the current user's isSign flag is set.
        if (CenterConstant.getUser().isSign) {
            binding.userInfoGotoImg.setVisibility(View.VISIBLE);
        } else {
            binding.userInfoGotoImg.setVisibility(View.GONE);
        }
        binding.userName.setText(user.username);

        if (user.isVip) {
            binding.vipBannerBtn.setText("续费");
            // A vip_time equal to this fixed constant counts as lifetime membership: the banner
            // shows lifetime text and hides the renew button. onVipBannerClick ignores clicks for
            // the same value.
            if (user.vip_time == 4092595200L) {
                binding.vipBannerTitle.setText("您已是永久超级会员 ");
                binding.vipBannerDesc.setText("到期时间:终身使用");
                binding.vipBannerBtn.setVisibility(View.GONE);
            } else {
                binding.vipBannerTitle.setText("您已是超级会员 ");
                // vip_time is multiplied by 1000 before formatting, and only the text before the
                // first space is kept. If the formatter returned "D T", the banner shows just "D".
                binding.vipBannerDesc.setText(String.format("到期时间:%s", TimeUtils.timeToData(user.vip_time * 1000).split(" ")[0]));
                binding.vipBannerBtn.setVisibility(View.VISIBLE);
            }
        } else {
            // For non-VIP users the button visibility is not set here, so it keeps whatever state
            // an earlier pass left.
            binding.vipBannerBtn.setText("开通");
            binding.vipBannerTitle.setText("成为超级会员 ");
            binding.vipBannerDesc.setText("享受所有会员权益");
        }
        AppConfig config = BusinessConstant.getConfig();


        // Feedback and About are always present and always first. The entries below depend on
        // remote flags compared against the string "1".
        settingBeans.add(new SettingBean("问题反馈", "问题反馈", settingConfig.mineListFeedbackIcon));
        settingBeans.add(new SettingBean("关于我们", "关于我们", settingConfig.mineListAboutIcon));

        if (config.standard_conf.share_control.comm.is_active.equals("1")) {
            if (config.standard_conf.share_control.func.share_sw.equals("1")) {
                // When the share feature is VIP-only, non-VIP users get no invite entry. Otherwise
                // everyone sees it.
                if (config.standard_conf.share_control.func.is_vip.equals("1")) {
                    //邀请好友Vip可见
                    if (user.isVip) {
                        settingBeans.add(new SettingBean("邀请好友", "邀请好友", settingConfig.mineListShareIcon));
                    }
                } else {
                    settingBeans.add(new SettingBean("邀请好友", "邀请好友", settingConfig.mineListShareIcon));
                }
            }
        }
        // The rating entry follows the same three-level check as sharing: module active, switch
        // on, then an optional VIP-only restriction.
        if (config.standard_conf.rating_pop.comm.is_active.equals("1")) {
            if (config.standard_conf.rating_pop.func.score_sw.equals("1")) {
                if (config.standard_conf.rating_pop.func.is_vip.equals("1")) {
                    //Vip
                    if (CenterConstant.getUser().isVip) {
                        settingBeans.add(new SettingBean("欢迎评分", "欢迎评分", settingConfig.mineListScoreIcon));
                    }
                } else {
                    settingBeans.add(new SettingBean("欢迎评分", "欢迎评分", settingConfig.mineListScoreIcon));
                }
            }
        }
        // Online and phone service have separate switches under one active flag, so either, both
        // or neither may appear.
        if (config.standard_conf.customer_service.comm.is_active.equals("1")) {
            //在线客服是否开启：

            if (config.standard_conf.customer_service.func.online_sw.equals("1")) {
                settingBeans.add(new SettingBean("在线客服", "在线客服", settingConfig.mineListOnlineServiceIcon));
            }

            if (config.standard_conf.customer_service.func.pop_sw.equals("1")) {
                settingBeans.add(new SettingBean("电话客服", "电话客服", settingConfig.mineListPhoneServiceIcon));
            }
        }
        // The free trial entry is never shown to VIP users. It needs the module active and at
        // least one of the time or count switches on.
        if (config.standard_conf.free_control.comm.is_active.equals("1") && !CenterConstant.getUser().isVip) {
            if (config.standard_conf.free_control.func.free_time_sw.equals("1") || config.standard_conf.free_control.func.free_num_sw.equals("1")) {
                //免费试用
                settingBeans.add(new SettingBean("免费试玩", "免费试玩", settingConfig.mineListFreePlayIcon));
            }
        }

        // The complaint_control active flag is checked separately for identity, report and refund
        // entries. Each has its own switch, which fixes their relative order in the list.
        if (config.standard_conf.complaint_control.comm.is_active.equals("1")) {
            if (config.standard_conf.complaint_control.func.authentication_sw.equals("1")) {
                settingBeans.add(new SettingBean("实名认证", "实名认证", settingConfig.mineListIdentityAuthenticationIcon));
            }
        }

        if (config.standard_conf.complaint_control.comm.is_active.equals("1")) {
            if (config.standard_conf.complaint_control.func.tip_off.equals("1")) {
                settingBeans.add(new SettingBean("投诉举报", "投诉举报", settingConfig.mineListComplaintIcon));
            }
        }
        if (config.standard_conf.complaint_control.comm.is_active.equals("1")) {
            if (config.standard_conf.complaint_control.func.compain_sw.equals("1")) {
                // This entry takes its label and icon from the remote complaint config rather than
                // from settingConfig.
                settingBeans.add(new SettingBean(config.standard_conf.complaint_control.comm.conf_name, "投诉退款", config.standard_conf.complaint_control.func.compain_icon));
            }
        }
        // The adapter is notified once, after all entries are added. The identity check below may
        // notify it again when its response arrives.
        settingAdapter.notifyDataSetChanged();
        // The server check runs only when the identity entry is enabled, so the adapter's
        // authentication flag is only updated for lists that contain that entry.
        if (config.standard_conf.complaint_control.comm.is_active.equals("1")) {
            if (config.standard_conf.complaint_control.func.authentication_sw.equals("1")) {
                //读取本地数据
                checkIdentityAuthentication();
            }
        }


    }

    /**
     * 通过广告布局post加载广告位
     */
    public final void postBannerAd() {
        // Posting to adLayout delays loading until that view's message queue runs the task, after
        // the layout work already queued for it.
        binding.adLayout.post(() -> loadBannerAd());
    }

    /**
     * Opens the pay flow built with the fixed "后置付费" label and 0; it is reached from the VIP
     * banner click.
     */
    public void customPayAction() {
        PayManager payManager = new PayManager(getActivity(), "后置付费", 0);
        payManager.go();
    }

    @Override
    public void initData(BundleGet bundle) {
        // settingConfig, settingBeans and settingAdapter must all exist before refreshUserInfo
        // runs below. setListener also dereferences settingAdapter, so it relies on this method
        // having run first.
        settingConfig = ApplicationConfig.getSettingConfig();
        settingBeans = new ArrayList<>();
        settingAdapter = new SettingListAdapter(getContext(), R.layout.business_item_mine_settings_layout, settingConfig, settingBeans);
        binding.settings.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.settings.setAdapter(settingAdapter);
        //判断是否需要设置支付
        AppConfig.StandardConfBean.PayPageBean payPageBean = BusinessConstant.getConfig().standard_conf.pay_page;
        // The VIP banner is visible only when the pay page module is active and its backpay switch
        // is "1". In every other case it is hidden.
        if (payPageBean.comm.is_active.equals("1")) {
            //后置付费是否开启：
            if (payPageBean.func.backpay_sw.equals("1")) {
                binding.vipBannerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.vipBannerLayout.setVisibility(View.GONE);
            }
        } else {
            binding.vipBannerLayout.setVisibility(View.GONE);
        }
        //设置

        binding.rootLayout.setBackgroundColor(Color.parseColor(settingConfig.minePageThemeColor));
        binding.topLayout.setImageResource(settingConfig.mineTopThemeImage);
        binding.vipBannerLayout.setBackgroundResource(settingConfig.mineVipImage);
        // Color.parseColor throws IllegalArgumentException for malformed text, so every configured
        // color here must be a parseable color string such as #RRGGBB.
        binding.vipBannerBtn.setTextColor(Color.parseColor(settingConfig.mineVipBtnTextColor));
        binding.vipBannerBtn.setBackgroundResource(settingConfig.mineVipBtnDrawable);
        binding.vipBannerTitle.setTextColor(Color.parseColor(settingConfig.mineVipTitleTextColor));
        binding.vipBannerDesc.setTextColor(Color.parseColor(settingConfig.mineVipTipsTextColor));
        binding.userName.setTextColor(Color.parseColor(settingConfig.mineNicknameColor));
        binding.userInfoGotoImg.setImageResource(settingConfig.mineUserInfoJumpBtnDrawable);

        // The user info row (avatar, name, arrow) shows only when the login mode module is active,
        // which also decides whether onUserInfoClick can be reached.
        if (BusinessConstant.getConfig().standard_conf.login_mode.comm.is_active.equals("1")) {
            binding.userInfoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.userInfoLayout.setVisibility(View.GONE);
        }
        // A logo id of 0 means no logo: the spacer view takes its place so the banner layout keeps
        // its spacing.
        if (settingConfig.mineVipBannerLogoIcon == 0) {
            binding.vipBannerLogo.setVisibility(View.GONE);
            binding.paddingView.setVisibility(View.VISIBLE);
        } else {
            binding.vipBannerLogo.setVisibility(View.VISIBLE);
            binding.paddingView.setVisibility(View.GONE);
            binding.vipBannerLogo.setImageResource(settingConfig.mineVipBannerLogoIcon);
        }
        // The first fill of the list and user views happens here. Registration with
        // DataChangeManager and FreeManager follows, so change and timeOver can trigger later
        // refreshes.
        refreshUserInfo(CenterConstant.getUser());

        DataChangeManager.get().registerChangCallBack(this);
        FreeManager.get().registerFreeTimeOverListener(this);
        postBannerAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user view is rebuilt on each resume so that VIP or login changes made on other
        // screens show up on return.
        refreshUserInfo(CenterConstant.getUser());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the data-change callback is unregistered here. The FreeManager registration made in
        // initData is not undone in this method.
        DataChangeManager.get().unregisterChangCallBack(this);
    }

    @Override
    public void setListener() {
        // Method references route the three click sources to the private handlers below.
        binding.userInfoLayout.setOnClickListener(this::onUserInfoClick);
        binding.vipBannerLayout.setOnClickListener(this::onVipBannerClick);
        settingAdapter.setOnItemClickListener(this::onSettingItemClick);
    }

    private void onUserInfoClick(View view) {
        // Login starts only while the fragment is attached to an activity. The 0 argument is
        // passed to LoginManager as is.
        if (getActivity() == null) return;
        LoginManager.login(getActivity(), 0);
    }

    private void onVipBannerClick(View view) {
        //跳转到会员页面
        if (CenterConstant.getUser().vip_time == 4092595200L) return;
        // Lifetime members, checked just above, and detached fragments never reach the pay flow.
        if (getActivity() == null) return;
        customPayAction();
    }

    @Override
    public void timeOver() {

        // When the free trial ends, fresh user info is fetched, and on success a code 1 change is
        // broadcast. That reaches this fragment's change method, which rebuilds the user view and
        // the ad.
        CenterHttp.get().getUserInfo(new Result<User>() {
            @Override
            public void success(User data) {
                DataChangeManager.get().change(1, "");
            }
        });
    }

    /**
     * 程序化广告位
     */
    static class LiteAdNativeListener implements NativeLoaderListener {
        /**
         * Both fields must be assigned before the loader calls back. They are dereferenced in
         * onRequestSuccess and onSourceSuccess without checks.
         */
        public LiteAdNativeLoader adLoader;
        public MineFragment fragment;

        @Override
        public void onError(int code, String msg) {
            // A load failure is only logged with its message, and the ad container is left as it
            // was.
            LogUtils.e("程序化广告加载失败：%s", msg);
        }

        @Override
        public void onRequestSuccess(AdNativeAdResponse adNativeAdResponse) {
            // The response is handed back to the same loader to build a view. The finished view
            // arrives later through onSourceSuccess.
            adLoader.createNativeAdView(adNativeAdResponse);
        }

        @Override
        public void onSourceSuccess(NativeAdView nativeAdView) {
            // The container is cleared before adding, so only the newest native ad view is shown
            // in adLayout.
            fragment.binding.adLayout.removeAllViews();
            fragment.binding.adLayout.addView(nativeAdView);
        }


        @Override
        public void onStartRequest() {

        }

        @Override
        public void onClick() {
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onClose() {
        }
    }
}
