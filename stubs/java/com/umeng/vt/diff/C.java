package com.umeng.vt.diff;

import android.content.Context;

/**
 * Stand-in for the outside codec {@code com.umeng.vt.diff.C} that
 * {@code ps.center.application.config.Settings} runs its channel payload through. The real class
 * encodes/decodes hidden text; this stand-in is NOT a decoder: it codes nothing and hands the data
 * argument (the last one) back unchanged. Its caller handles any result: Gson parses an empty
 * one to no {@link D}, and text that is not JSON makes {@code Settings.init} return false.
 */
public class C {

    public static String a(Context context, String custom, String time, String packageName, String data) {
        return data;
    }

    public static String c(Context context, String appPackageName, String time, String packageName, String data) {
        return data;
    }
}
