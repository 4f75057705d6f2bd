/*
 * Splash screen: MainActivity is set as the next screen, and moving on waits until the ability
 * config has been fetched. A successful fetch is checked, any problem is reported through
 * BusHttp.bot(), and the result is stored as JSON under "ability", where MainActivity.initData
 * reads it to choose the first tab.
 */
package com.peltenor.project.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.peltenor.project.ui.bean.Ability;

import ps.center.application.welcome.BaseWelcomeActivity;
import ps.center.application.welcome.NextAction;
import ps.center.business.CheckParameter;
import ps.center.business.http.base.BusHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.BaseActivityVB;

public class WelcomeActivity extends BaseWelcomeActivity {

    @Override
    public Class<? extends BaseActivityVB<? extends ViewBinding>> setMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public void preInitAndGoNextPager(NextAction nextAction) {
        // nextAction.go is called only on success, so on a network error the user stays here after
        // the toast.
        BusHttp.config().getAbilityConfig(Ability.class, new Result<Ability>() {
            @Override
            public void success(Ability data) {
                // A validation error is only reported; the data is still saved and the app moves
                // on.
                String err = CheckParameter.getInstance().fullReException(data);
                if (err != null) {
                    BusHttp.bot().dingBotErr(String.format("配置检测异常：\n%s", err), null);
                }
                Save.instance.put("ability", new Gson().toJson(data));
                nextAction.go();
            }

            @Override
            public void err(int code, String error) {
                // Only code -1 is reported to the bot, while every error shows the retry toast.
                if (code == -1) {
                    BusHttp.bot().dingBotErr(String.format("配置检测异常：\n%s", "ability参数" + error), null);
                }
                ToastUtils.show(WelcomeActivity.this, "网络状态不佳，请重试！");
            }
        });
    }
}
