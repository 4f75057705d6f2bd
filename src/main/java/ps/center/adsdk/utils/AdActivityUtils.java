/*
 * Scans the activity stack that ActivityStackUtils tracks and finishes each activity whose class
 * name contains one of a fixed set of package prefixes, removing its task as well. A missing stack
 * or an empty list is logged and ignored. Exceptions are printed rather than thrown, so callers
 * need no error handling.
 */
package ps.center.adsdk.utils;

import android.app.Activity;

import java.util.List;

import ps.center.utils.ActivityStackUtils;
import ps.center.utils.LogUtils;

public class AdActivityUtils {

    //结束栈中所有属于广告SDK的Activity
    public static void finishAllAdActivity() {
        String[] packages = new String[]{
                "com.kwai",     //快手
                "com.kwad",
                "com.yxcorp",   //快手
                "com.kuaishou", //快手
                "com.bykv",     //穿山甲
                "com.byted",    //穿山甲
                "com.ss.android", //穿山甲
                "com.baidu",    //百度
                "com.qq.",      //腾讯
                "ps.center.adsdk.view." //自研广告
        };
        try {
            ActivityStackUtils.StackInfo stackInfo = ActivityStackUtils.getInstance().getStackInfo();
            if (stackInfo == null) {
                LogUtils.e("stack list = null");
                return;
            }
            List<Activity> list = stackInfo.getActivityStackList();
            if (list == null || list.size() == 0) {
                LogUtils.e("stack activity list = null or size = 0;");
                return;
            }
            for (Activity activity : list) {
                // The bound 10 equals the number of entries in packages, so a prefix added to the
                // array is checked only if this bound grows with it. The loop has no break, so a
                // class name that contains two prefixes is finished twice.
                for (int i = 0; i < 10; i++) {
                    // contains is used rather than startsWith, so a prefix matches anywhere in the
                    // fully qualified class name.
                    if (activity.getClass().getName().contains(packages[i])) {
                        LogUtils.ee("检测到激励视频Activity:%s， 执行finish", activity.getClass().getName());
                        // Caught per activity, so one failing finish does not stop the scan of the
                        // remaining activities.
                        try {
                            activity.finishAndRemoveTask();
                            LogUtils.ee("已执行finish ：%s", activity.getClass().getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
