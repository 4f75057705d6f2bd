/*
 * Checks at runtime that the pieces an app needs are present: the Alipay SDK, the two WeChat
 * callback activities in the app's wxapi package, whether they extend the library's base entry
 * classes, and the phone-number auth SDK version. Each check has its own try, so one failure does
 * not stop the rest, and each problem appends a message. The result is the joined messages after
 * logging, or null when every check passes.
 */
package ps.center.application.exception;

import android.app.Application;

import com.alipay.sdk.app.PayTask;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import ps.center.utils.LogUtils;

/**
 * 第三方集成检查。
 */
public class InstallCheck {

    public static String check(Application context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Reading a static field forces PayTask to load; a missing SDK raises an Error rather
            // than an Exception, hence catching Throwable.
            Object object = PayTask.h;
        } catch (Throwable e) {
            e.printStackTrace();
            stringBuilder.append("未集成支付宝SDK");
            stringBuilder.append("\n");
        }
        try {
            // For package com.example.app these resolve to com.example.app.wxapi.WXEntryActivity
            // and com.example.app.wxapi.WXPayEntryActivity.
            String jumpPayCallClass = String.format("%s.wxapi.WXEntryActivity",
                    context.getPackageName());
            String jumpPayResultCallClass = String.format("%s.wxapi.WXPayEntryActivity",
                    context.getPackageName());
            Class.forName(jumpPayCallClass);
            Class.forName(jumpPayResultCallClass);
        } catch (Exception e) {
            e.printStackTrace();
            stringBuilder.append("未添加微信回调类，wxapi.WXEntryActivity 或者 wxapi.WXPayEntryActivity");
            stringBuilder.append("\n");
        }
        try {
            {
                String jumpPayCallClass = String.format("%s.wxapi.WXEntryActivity",
                        context.getPackageName());
                String jumpPayResultCallClass = String.format("%s.wxapi.WXPayEntryActivity",
                        context.getPackageName());
                Class<?> jumpPayCallClazz = Class.forName(jumpPayCallClass);
                Class<?> jumpPayResultCallClazz = Class.forName(jumpPayResultCallClass);
                // Only the direct superclass is compared, so extending the base through an
                // intermediate class is reported as not extending it.
                String jumpPayCallSuperClass = jumpPayCallClazz.getSuperclass().getName();
                String jumpPayResultCallSuperClass = jumpPayResultCallClazz.getSuperclass().getName();
                if (!(
                        jumpPayCallSuperClass.equals(
                                "ps.center.application.pay.wxapi.BaseWXEntryActivity"
                        ) &&
                                jumpPayResultCallSuperClass.equals(
                                        "ps.center.application.pay.wxapi.BaseWXPayEntryActivity"
                                )
                )) {
                    stringBuilder.append("微信回调类未继承BaseEntry");
                    stringBuilder.append("\n");
                }
            }
        } catch (Exception e) {
            // Also reached when either class is missing, so a missing class yields this message as
            // well as the one above.
            e.printStackTrace();
            stringBuilder.append("微信api回调类未继承BaseEntry");
            stringBuilder.append("\n");
        }
        try {
            String sdkVersion = PhoneNumberAuthHelper.getVersion();
            // Only an exact match passes; any other version, older or newer, is reported.
            if (!sdkVersion.equals("2.13.7")) {
                stringBuilder.append("号码认证SDK版本需更新至2.13.7");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            stringBuilder.append("号码认证SDK版本需更新至2.13.7");
        }
        if (stringBuilder.length() > 0) {
            LogUtils.e("请检查SDK集成环境:%s", stringBuilder);
            return stringBuilder.toString();
        }
        return null;
    }
}
