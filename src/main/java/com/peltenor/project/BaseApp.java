/*
 * Configures the application process at startup. initSettings tunes toasts, logging, screen
 * adaptation and HTTP defaults. ApplicationConfig then receives the colors, drawables and texts
 * for the permission dialog, guide, mine, service and score dialogs, and the login and pay pages.
 * FreeManager gets its dialog colors last. A nested observer turns process-wide start and stop
 * events into local broadcasts. Every request through HttpManager gets a header map read from
 * Save, manifest metadata and FreeManager state, and responses are URL-decoded before OO3.deCode.
 * A static block calls Sui.init when the class loads.
 */
package com.peltenor.project;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.peltenor.gamesight.R;
import com.umeng.common.OO3;

import java.net.URLDecoder;
import java.util.HashMap;

import me.jessyan.autosize.AutoSize;

import ps.center.application.BaseApplication;
import ps.center.application.config.ApplicationConfig;
import ps.center.business.utils.free.FreeManager;
import ps.center.library.http.base.HttpManager;
import ps.center.utils.LogUtils;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;

import rikka.sui.Sui;

public class BaseApp extends BaseApplication {

    /**
     * Added once in initSettings on ProcessLifecycleOwner, so events follow the whole process, not
     * single activities. ON_START fires when the first activity becomes visible. ON_STOP fires
     * after the last one stops, which the library dispatches with a short delay so rotations do
     * not count.
     */
    public static class ApplicationLifecycleObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onAppForeground() {
            LogUtils.e("App foreground");
            // Only receivers registered through LocalBroadcastManager for exactly this action
            // string get it; the intent carries no extras.
            Intent intent = new Intent("Foreground_Action");
            // getInstance keeps one manager per application context, so this call and the
            // background one reach the same receivers.
            LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onAppBackground() {
            LogUtils.e("App background");
            Intent intent = new Intent("Background_Action");
            LocalBroadcastManager.getInstance(Super.getContext()).sendBroadcast(intent);
        }
    }

    @Override
    public void onCreate() {
        // BaseApplication's own setup runs before anything configured here.
        super.onCreate();
        // Runs before the ApplicationConfig builder, so the log flags, AutoSize and the HTTP
        // header and decoder hooks are in place first.
        initSettings();
        // Each setter records one UI value, and build() applies the whole set. Colors are hex
        // strings, with an alpha byte when eight digits are given. For example, "#80FFFFFF" is
        // white at alpha 0x80, about 50% opacity.
        ApplicationConfig.with(getApplicationContext())
                // 权限弹框部分
                .setPermissionDialogCancelDrawable(R.drawable.default_cancel_btn_bg)
                .setPermissionDialogCancelTextColor("#CCCCCC")
                .setPermissionDialogSubmitDrawable(R.drawable.default_btn_bg)
                .setPermissionDialogSubmitTextColor("#ffffff")
                .setPermissionDialogBackColor("#1B1F34")
                .setPermissionDialogTitleColor("#FFFFFF")
                .setPermissionDialogContentTextColor("#999999")
                .setPermissionDialogClickTextColor("#2B9ADF")

                // 引导页部分
                .setGuidePageSubmitDrawable(R.drawable.default_btn_bg)
                .setGuidePageSubmitTextColor("#ffffff")
                .setGuidePageSubmitOffsetX(0.1f)
                .setGuidePageSubmitText("下一步")


                // 我的
                .setMinePageThemeColor("#12162C")
                .setMineTopThemeImage(R.mipmap.img_mine_top)
                .setMineVipImage(R.mipmap.vip_banner)
                .setMineNicknameColor("#FFFFFF")
                .setMineUserInfoJumpBtnDrawable(R.mipmap.img_mine_right)
                .setMineVipBtnDrawable(R.drawable.bg_vip_go)
                .setMineUserDefaultIcon(R.mipmap.img_mine_avatar)
                .setMineVipTitleTextColor("#0A223F")
                .setMineVipTipsTextColor("#0A223F")
                .setMineVipBtnTextColor("#FFFFFF")
                .setMineVipBannerLogoIcon(R.mipmap.img_mine_vip_left)
                .setMineListTextColor("#FFFFFF")
                .setMineListItemJumpIcon(R.mipmap.img_mine_item_right)
                .setMineListFeedbackIcon(R.mipmap.img_mine_comment)
                .setMineListAboutIcon(R.mipmap.img_mine_aboat)
                .setMineListShareIcon(R.mipmap.img_mine_share)
                .setMineListOnlineServiceIcon(R.mipmap.web_service)
                .setMineListPhoneServiceIcon(R.mipmap.phone_service)
                .setMineListScoreIcon(R.mipmap.img_mine_score)
                .setMineListFreePlayIcon(R.mipmap.img_mine_free)
                .setMineListIdentityAuthenticationIcon(R.mipmap.img_mine_shiming)
                .setMineBeiAnTextColor("#ffffff")

                .setServiceDialogCopyBtnDrawable(R.drawable.default_btn_bg)
                .setServiceDialogCopyBtnTextColor("#ffffff")
                .setServiceDialogBackColor("#12162C")
                .setServiceDialogContentColor("#FFFFFF")
                .setServiceDialogCloseBtnImage(R.mipmap.img_dialog_close)

                .setScoreDialogBackImage(R.mipmap.img_score_top_bg)
                // 登录页面
                .setLoginPageThemeBackDrawable(R.drawable.bg_login_bg)
                .setLoginPageThemeTextColor("#ffffff")
                .setLoginPageThemeBtnTextColor("#ffffff")
                .setLoginOneKeyWechatBtnDrawable(R.drawable.default_btn_bg)
                .setLoginOneKeyWechatIcon(R.mipmap.img_login_btn_wechat)
                .setLoginOneKeyWechatTextColor("#ffffff")
                .setLoginPageThemeBtnDrawable(R.drawable.default_btn_bg)
                .setLoginSMSPageEditBackDrawable(R.drawable.bg_edit_)
                .setLoginSMSPageEditTextColor("#ffffff")
                .setLoginPhoneNumberIcon(R.mipmap.img_login_phone)
                .setLoginCodeNumberIcon(R.mipmap.img_login_code)

                .setLoginCheckBoxSelectImage(R.mipmap.login_checkbox_on)
                .setLoginCheckBoxDefaultImage(R.mipmap.login_checkbox_off)
                .setLoginPageReturnBtnDrawable(R.mipmap.back_img_black)
                .setLoginOneKeyNumberTextColor("#FFFFFF")


                // 支付页面
                .setPayItemListOffsetTopLocation(1f)
                .setPayPageDefaultBackColor("#12162C")
                .setPaySubmitBtnTextColor("#ffffff")
                .setPayOtherTextColor("#ffffff")
                .setPayBigTitleFreeDayTextColor("#ffffff")
                .setPaySpareLabelTextColor("#80FFFFFF")
                .setPayFreeDayTextColor("#ffffff")
                .setPayDingYueTextColor("#999999")
                .setPayAgreementTextColor("#2B9ADF")
                .setPayTypeWeChatTextColor("#ffffff")
                .setPayTypeZFBTextColor("#ffffff")
                .setPayLoginBtnTextColor("#ffffff")
                .setPayPageDanMuIsShow(false)
                .setPayPageDanMuItemHeaderImageIsShow(false)
                .setPayPageDanMuMaxLine(0)
                .setPayPageDanMuItemTextColor("#ffffff")
                .setPaySubmitBtnDrawable(R.drawable.default_btn_bg)

                .setPay1ItemSelectTitleTextColor("#333333")
                .setPay1ItemSelectPriceTextColor("#FF3F22")
                .setPay1ItemSelectBottomTextColor("#784F00")
                .setPay1ItemDefaultTitleTextColor("#FFFFFF")
                .setPay1ItemDefaultPriceTextColor("#FFFFFF")
                .setPay1ItemDefaultBottomTextColor("#FFFFFF")
                .setPay1ItemSelectBackRes(R.drawable.bg_pay_y)
                .setPay1ItemDefaultBackRes(R.drawable.bg_pay_n)

                .setPay3ItemSelectTitleTextColor("#333333")
                .setPay3ItemSelectPriceTextColor("#FF3F22")
                .setPay3ItemSelectBottomTextColor("#784F00")
                .setPay3ItemDefaultTitleTextColor("#FFFFFF")
                .setPay3ItemDefaultPriceTextColor("#FFFFFF")
                .setPay3ItemDefaultBottomTextColor("#FFFFFF")
                .setPay3ItemSelectBackRes(R.mipmap.bg_pay_y)
                .setPay3ItemDefaultBackRes(R.mipmap.bg_pay_n)
                .build();


        // The five colors are positional, so their order alone decides which dialog element gets
        // each one.
        FreeManager.get().setDialogColors("#ffffff", "#000000", "#000000", "#0686FF", "#ffffff");
    }

    /**
     * final, so subclasses cannot replace it. Calling it a second time would add another lifecycle
     * observer, doubling every broadcast, and reinstall the HTTP hooks.
     */
    public final void initSettings() {
        ToastUtils.setToastTime(1500);
        // Two different LogUtils classes, the app utilities and the HTTP library, are both
        // silenced.
        LogUtils.DEBUG = false;
        ps.center.library.http.LogUtils.DEBUG = false;
        // Multi-process variant, so AutoSize screen adaptation also applies in the app's non-main
        // processes.
        AutoSize.initCompatMultiProcess(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationLifecycleObserver());
        // Values are read inside add rather than captured here, so each call sees the current uid,
        // token and free-user state.
        HttpManager.initHttp(new HttpManager.Headers() {
            @Override
            public HashMap<String, String> add(HashMap<String, String> hashMap) {

                // With no saved uid the default 0 gives "0"; a saved 42 gives "42".
                long uid = Save.instance.getLong("uid", 0);
                hashMap.put("uid", uid == 0 ? "0" : uid + "");
                hashMap.put("param", Save.instance.getString("param", ""));
                // app_id and packet come from manifest meta-data keys CENTER_APP_ID and PACKET,
                // empty when absent.
                hashMap.put("app_id", ManifestUtils.getMetaDataValue(Super.getContext(), "CENTER_APP_ID", ""));
                hashMap.put("version", Super.getSelfVersion());
                hashMap.put("packet", ManifestUtils.getMetaDataValue(Super.getContext(), "PACKET", ""));
                hashMap.put("os", "1");
                // Free users always send "5"; everyone else sends FreeManager's own header value.
                hashMap.put("money", FreeManager.get().isFreeUser() ? "5" : FreeManager.get().getHttpHeaderToMoney());
                hashMap.put("is_trial", FreeManager.get().getHttpHeaderToIsTrial());
                hashMap.put("access_token", Save.instance.getString("access_token", ""));
                // Content-Type goes into the same map as the custom fields.
                hashMap.put("Content-Type", "application/json;charset=utf-8");
                return hashMap;
            }
        }, new HttpManager.Encrypt() {
            @Override
            public String deCode(String s) {
                // Starts empty, so any failure returns "" rather than null.
                String result = "";
                try {
                    // Percent-decoding comes first, then OO3.deCode. A bad escape or any exception
                    // from either is caught and printed.
                    result = OO3.deCode(URLDecoder.decode(s, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    static {
        // Runs once when the class loads, before onCreate or any instance method, with the package
        // name given as a literal.
        Sui.init("com.peltenor.gamesightd");
    }
}
