/*
 * Runs the launch as a chain of callbacks. createUser's success starts loadAd; the ad's end or
 * skip calls showGuide, which either opens GuideActivity (goNext follows its result) or calls
 * goNext directly. step records the stage reached and isFail whether the user step failed. retry
 * reads both, so a tap on the page only repeats a step that can be repeated.
 */
package ps.center.application.welcome;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.UUID;

import ps.center.adsdk.ADManager;
import ps.center.adsdk.ADTask;
import ps.center.adsdk.LaunchType;
import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.application.databinding.BusinessActivityWelcomeBinding;
import ps.center.application.exception.debug.DebugActivity;
import ps.center.application.guide.GuideActivity;
import ps.center.application.manager.shourt.ShortcutManager;
import ps.center.application.manager.user.UserCreated;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.LogUtils;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * 启动页：创建/恢复用户并获取配置 → 开屏广告 → 首次启动的引导页 → 子类的 preInitAndGoNextPager(NextAction)，
 * NextAction.go() 打开 setMainActivityClass()。
 * 网络步骤失败时提示，点击页面重试该步骤。
 */
public abstract class BaseWelcomeActivity extends BaseActivityVB<BusinessActivityWelcomeBinding> {

    public static final int GUIDE_REQUEST_CODE = 1001;

    /**
     * Made once in initData and passed to every preInitAndGoNextPager call, so its isGo flag
     * survives retries.
     */
    public NextAction nextAction;
    /**
     * 1 用户与配置, 2 广告, 3 引导页, 4 子类初始化
     */
    public int step = 0;
    /**
     * Set only by a failed user/config request, and cleared when that request starts again.
     */
    public boolean isFail = false;

    public abstract Class<? extends BaseActivityVB<? extends ViewBinding>> setMainActivityClass();

    public abstract void preInitAndGoNextPager(NextAction nextAction);

    @Override
    public BusinessActivityWelcomeBinding getLayout() {
        return BusinessActivityWelcomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        nextAction = new NextAction(this, setMainActivityClass());
        binding.debugBtn.setVisibility(LogUtils.DEBUG ? View.VISIBLE : View.GONE);
        createUser();
    }

    @Override
    public void setListener() {
        binding.debugBtn.setOnClickListener(v -> startActivity(new Intent(this, DebugActivity.class)));
        // A tap anywhere on the page goes to retry, which ignores taps in stages that can't be
        // repeated.
        binding.rootLayout.setOnClickListener(v -> retry());
    }

    /**
     * 创建或恢复本机用户，获取并应用项目配置
     */
    public final void createUser() {
        step = 1;
        // Clearing isFail first stops a second tap from starting another request while this one
        // runs.
        isFail = false;
        binding.adProgress.setVisibility(View.VISIBLE);
        // The Android ID plus the stored password identify this device's account on every launch.
        new UserCreated().execute(Super.getAndroidID(this), getLoginPassword(), new UserCreated.UserCreatedFeedback() {
            @Override
            public void createSuccess(AppConfig config) {
                ShortcutManager.execute(getApplicationContext());
                loadAd(config);
            }

            @Override
            public void createFail() {
                isFail = true;
                binding.adProgress.setVisibility(View.GONE);
                ToastUtils.show(BaseWelcomeActivity.this, "网络状态不佳，请重试！");
            }
        });
    }

    /**
     * 本机账号的密码，首次启动时生成
     */
    public final String getLoginPassword() {
        // An empty stored value counts as missing, so a new random UUID is made and saved; later
        // launches reuse it.
        String password = Save.instance.getString("loginPassword", "");
        if (password.isEmpty()) {
            password = UUID.randomUUID().toString();
            Save.instance.put("loginPassword", password);
        }
        return password;
    }

    /**
     * 开屏广告：广告配置加载完成后初始化各广告平台并展示开屏，结束后进入引导页
     */
    public final void loadAd(AppConfig config) {
        // step 2 makes retry ignore taps while ads load or show.
        step = 2;
        ADManager adManager = new ADManager(this);
        // When isAdInit is false, all ad work is skipped and the flow goes straight to the guide
        // step.
        adManager.setAdCallback(isAdInit -> {
            if (isAdInit) {
                ADInitializeManager.get().initializeAll(getApplicationContext());
                new ADTask(this, new ADTask.CallBack() {
                    @Override
                    public void over() {
                        showGuide(config);
                    }

                    @Override
                    public void show() {
                        // The spinner is hidden once the splash ad shows, not when it ends.
                        binding.adProgress.setVisibility(View.GONE);
                    }
                }).loadKaiPingAd(LaunchType.StartTheAdLoadFirst);
            } else {
                showGuide(config);
            }
        });
        adManager.execute(config);
    }

    /**
     * 首次启动且配置了引导页时展示引导页
     */
    public final void showGuide(AppConfig config) {
        step = 3;
        binding.adProgress.setVisibility(View.GONE);
        AppConfig.StandardConfBean.GuidePageBean guidePage = config.standard_conf.guide_page;
        // The guide opens only when this device hasn't recorded isShowGuide, the guide module is
        // active ("1") and it has at least one entry. This class reads the flag but never sets it.
        if (!Save.instance.getBoolean("isShowGuide", false) && guidePage != null && guidePage.comm.is_active.equals("1")
                && guidePage.func.guide_with_type != null && !guidePage.func.guide_with_type.isEmpty()) {
            startActivityForResult(new Intent(this, GuideActivity.class), GUIDE_REQUEST_CODE);
        } else {
            goNext();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GUIDE_REQUEST_CODE) {
            // Any result code, including a back press out of the guide, moves on to the subclass.
            goNext();
        }
    }

    public final void goNext() {
        step = 4;
        preInitAndGoNextPager(nextAction);
    }

    /**
     * 点击页面：重试失败的用户/配置步骤；子类初始化未进入下一页时重新执行
     */
    public final void retry() {
        if (step == 1 && isFail) {
            createUser();
        } else if (step == 4 && !nextAction.isGo) {
            // step 4 with nextAction not yet used means the subclass's init didn't reach go(), so
            // a tap runs it again with the same NextAction.
            preInitAndGoNextPager(nextAction);
        }
    }
}
