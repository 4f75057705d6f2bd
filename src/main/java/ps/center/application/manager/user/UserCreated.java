/*
 * Sets up a user through three chained asynchronous requests: create the app account, fetch the
 * user info, then fetch the project config. Each request starts from the previous one's success
 * callback. execute stores the credentials and the callback in fields so the chained methods can
 * read them. Any error calls createFail and ends the chain. After the config arrives, applyConfig
 * runs its side effects before createSuccess is called.
 */
package ps.center.application.manager.user;

import ps.center.application.manager.freeTry.AutoReceiveFreeTry;
import ps.center.application.manager.preload.PreloadGuideImage;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.views.ViewsLibraryConfig;

public class UserCreated {

    public UserCreatedFeedback feedback;
    public String loginName;
    public String loginPassword;

    /**
     * Each call overwrites the fields. Callbacks from an earlier chain that is still running then
     * report to the new feedback.
     */
    public void execute(String loginName, String loginPassword, UserCreatedFeedback feedback) {
        this.feedback = feedback;
        this.loginName = loginName;
        this.loginPassword = loginPassword;
        requestCreateApp();
    }

    /**
     * A failed step ends the chain with feedback.createFail().
     */
    public final void requestCreateApp() {
        // The CreateApp result is ignored. Only success matters.
        CenterHttp.get().createApp(loginName, loginPassword, new Result<CreateApp>() {
            @Override
            public void success(CreateApp ignoreUse) {
                // 获取用户数据
                fetchUserInfo();
            }

            @Override
            public void err(int code, String msg) {
                // The error code and message are dropped. Callers only learn that setup failed.
                feedback.createFail();
            }
        });
    }

    public final void fetchUserInfo() {
        CenterHttp.get().getUserInfo(new Result<User>() {
            @Override
            public void success(User ignoreUser) {
                // 获取项目配置
                fetchConfig();
            }

            @Override
            public void err(int code, String msg) {
                feedback.createFail();
            }
        });
    }

    public final void fetchConfig() {
        BusHttp.config().getConfig(new Result<AppConfig>() {
            // applyConfig runs before createSuccess, so its settings are already applied when the
            // callback fires.
            @Override
            public void success(AppConfig config) {
                // 配置应用参数/调用
                applyConfig(config);
                // 回调接口
                feedback.createSuccess(config);
            }

            @Override
            public void err(int code, String msg) {
                feedback.createFail();
            }
        });
    }

    /**
     * The guide-image preload and the trial claim run every time. The screenshot flag changes only
     * when the permission section is active.
     */
    public final void applyConfig(AppConfig config) {
        // 预加载引导页图片
        new PreloadGuideImage().execute();
        // 用户自动领取免费试用
        new AutoReceiveFreeTry(config).execute();
        // 设置是否允许截图
        if (config.standard_conf != null && config.standard_conf.premission_list != null
                && config.standard_conf.premission_list.comm != null
                && "1".equals(config.standard_conf.premission_list.comm.is_active)) {
            // The flag is true unless func exists and prtsc_sw is "1". For example, prtsc_sw "0"
            // or a null func gives true. If the comm check fails, the flag keeps its previous
            // value.
            ViewsLibraryConfig.IS_OPEN_ALL_FLAG_SECURE = config.standard_conf.premission_list.func == null
                    || !"1".equals(config.standard_conf.premission_list.func.prtsc_sw);
        }
    }

    /**
     * Exactly one of the two methods is called per execute.
     */
    public interface UserCreatedFeedback {
        void createSuccess(AppConfig config);

        void createFail();
    }

}
