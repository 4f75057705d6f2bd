/*
 * Decides whether the current user counts as an old user and picks which remote ad rule template
 * to request. execute saves the config's old-user mode once under oldUserStatus; startApp, run on
 * each launch, records the first launch time in mode "2" or adds one to a launch count in mode
 * "3". isOldUser compares those stored values with old_users_condition, and
 * updateUserAdRuleTemplate combines that answer with the VIP flag to choose one of four template
 * indexes for requestAdRuleConfig. execute has to run before startApp, or the default mode "1"
 * records nothing.
 */
package ps.center.adsdk.adm;

import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;
import ps.center.utils.Save;

public class OldUserManager {


    public static void requestAdRuleConfig(String templateIndex) {
        BusHttp.config().getAdShowRuleConfig(
                templateIndex,
                new Result<AdShowRulesConfig>() {
                    @Override
                    public void success(AdShowRulesConfig bean) {

                    }

                    @Override
                    public void err(int code, String msg) {

                    }
                });
    }

    /**
     * 首次执行时保存配置下发的老用户开关初值。
     */
    public static void execute() {
        AdConfig adconfig = BusinessConstant.getAdConfig();
        // "NULL" marks a mode never saved; once saved, later changes to old_users_sw in the config
        // are not picked up.
        String oldUserStatus = Save.instance.getString("oldUserStatus", "NULL");

        if (oldUserStatus.equals("NULL")) {
            String old_users_sw = adconfig.ad_conf.opscreen_ad.func.old_users_sw;
            Save.instance.put("oldUserStatus", old_users_sw);
        }
    }

    /**
     * 判断是否为老用户
     */
    public static boolean isOldUser() {
        // Minutes in mode "2", launches in mode "3"; a non-numeric value throws
        // NumberFormatException here.
        int config_condition = Integer.parseInt(BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.old_users_condition);//旧用户条件
        // Default "1", or any mode other than "2" and "3", falls to the final branch and gives
        // false.
        String oldUserStatus = Save.instance.getString("oldUserStatus", "1");// 老用户开关
        if (oldUserStatus.equals("2")) {
            long startTime = Save.instance.getLong("oldUser_StartAppTime", 0L);
            long now = System.currentTimeMillis();
            // 条件值以分钟计
            if (now > startTime + config_condition * 1000L * 60L) {
                return true;
            } else {
                return false;
            }
        } else if (oldUserStatus.equals("3")) {
            int startCount = Save.instance.getInt("oldUser_StartAppCount", 0);
            // Strictly greater: with condition 3 the user becomes old on the fourth counted
            // launch.
            if (startCount > config_condition) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }


    // 手动监听APP开启时间，计入时间或者次数，用于老用户识别。
    public static void startApp() {
        String oldUserStatus = Save.instance.getString("oldUserStatus", "1");// 老用户开关
        if (oldUserStatus.equals("2")) {
            Long now = System.currentTimeMillis();
            // Only the first launch time is kept; later launches leave it unchanged.
            if (Save.instance.getLong("oldUser_StartAppTime", 0L) == 0L) {
                Save.instance.put("oldUser_StartAppTime", now);
            }
        } else if (oldUserStatus.equals("3")) {
            // Each call counts one more launch.
            int startCount = Save.instance.getInt("oldUser_StartAppCount", 0);
            startCount = startCount + 1;
            Save.instance.put("oldUser_StartAppCount", startCount);
        }
    }


    /**
     * 根据新老用户及会员状态请求对应的广告规则模板。
     */

    public static void updateUserAdRuleTemplate() {
        AdConfig adconfig = BusinessConstant.getAdConfig();
        if (adconfig == null) return; // 没有广告配置，不执行操作。
        // Covers the parse error from isOldUser and any missing config field, which are logged
        // instead of thrown.
        try {
            // 获取老用户标识
            boolean isoldUser = isOldUser();
            // 获取当前用户类型，vip或者普通
            int userType = CenterConstant.getUser().isVip ? 2 : 1;
            // 远端的广告规则模版，需要用到的index。 依赖：旧用户标识和用户类型，2个标识
            String remoteTemplateIndex;

            //判断用户是新用户还是老用户
            if (isoldUser) {

                //判断老用户是VIP还是普通
                if (userType == 1) {// 普通旧用户
                    remoteTemplateIndex = adconfig.ad_conf.opscreen_ad.func.ad_old_rule_masterplate;
                } else { // vip 老用户
                    remoteTemplateIndex = adconfig.ad_conf.opscreen_ad.func.ad_old_vip_rule_masterplate;
                }

            } else {
                // 判断新用户是VIP还是普通
                if (userType == 1) { // 普通新用户
                    remoteTemplateIndex = adconfig.ad_conf.opscreen_ad.func.ad_rule_masterplate;
                } else { //vip新用户
                    remoteTemplateIndex = adconfig.ad_conf.opscreen_ad.func.ad_vip_rule_masterplate;
                }
            }
            // 请求对应的广告规则模板
            requestAdRuleConfig(remoteTemplateIndex);

        } catch (Exception e) {
            LogUtils.e("解析规则模板错误: %s", e.getMessage());
            e.printStackTrace();
        }
    }

}
