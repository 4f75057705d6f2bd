/*
 * Hosts a chain of ad rule scenes shown from an uninstall flow, plus a button that sends the user
 * to the app's system settings. After a short delay, scenes 10, 11 and 12 run one after another.
 * Each scene starts only from the previous scene's completion callback. The button runs scene 12
 * again and opens settings only once that rule completes. Finishing the activity ends the whole
 * process.
 */
package ps.center.application.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.application.databinding.BusinessActivityUninstallBinding;
import ps.center.utils.ActivityUtils;
import ps.center.utils.LogUtils;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

public class UninstallActivity extends BaseActivityVB<BusinessActivityUninstallBinding> {

    public String openUrl;
    public String packageName;
    public String action;

    public boolean ready = true;


    @Override
    public BusinessActivityUninstallBinding getLayout() {
        return BusinessActivityUninstallBinding.inflate(getLayoutInflater());
    }

    @Override
    public void finish() {
        super.finish();
        // Exit status 0 is requested right after the normal finish, so any path that finishes this
        // screen also terminates every other component running in the app process.
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void initData(IntentGet intentGet) {

        // The three extras come from the launching intent; getStringExtra yields null for any key
        // the sender did not put.
        openUrl = getIntent().getStringExtra("openUrl");
        packageName = getIntent().getStringExtra("packageName");
        action = getIntent().getStringExtra("action");

        // Posting to the main looper with a 200 ms delay lets the activity finish its setup before
        // the first rule receives it as host.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startFlow();
        }, 200);
    }

    @Override
    public void setListener() {
        binding.uninstallBtn.setOnClickListener(this::onUninstallClick);
    }

    /* -----------------------------
     * Scene 10 → Scene 11 → Scene 12
     * ----------------------------- */
    private void startFlow() {
        startScene10();
    }

    /* -----------------------------
     * Scene 10
     * ----------------------------- */
    public final void startScene10() {
        LogUtils.e("场景10开始");
        // The next scene is started only from this completion callback, so if the rule never
        // reports completion, scenes 11 and 12 never run.
        RuleManager.get().executeRule(this, Scenes.Scenes_10, () -> onScene10Finished());
    }

    private void onScene10Finished() {
        LogUtils.e("场景10结束");
        startScene11();
    }

    /* -----------------------------
     * Scene 11
     * ----------------------------- */
    public final void startScene11() {
        LogUtils.e("场景11开始");
        RuleManager.get().executeRule(this, Scenes.Scenes_11, () -> onScene11Finished());
    }

    private void onScene11Finished() {
        LogUtils.e("场景11结束");
        startScene12();
    }

    /* -----------------------------
     * Scene 12
     * ----------------------------- */
    public final void startScene12() {
        LogUtils.e("场景12开始");
        RuleManager.get().executeRule(this, Scenes.Scenes_12, () -> onScene12Finished());
    }

    /**
     * Being static, this end of the chain only logs and touches no activity state.
     */
    public static void onScene12Finished() {
        LogUtils.e("场景12结束，卸载全流程执行完成。");
    }

    private void onUninstallClick(View view) {
        // Settings open only through the rule's completion callback, so a rule that does not
        // complete leaves the user on this screen.
        RuleManager.get().executeRule(this, Scenes.Scenes_12, () -> openAppSettings());
    }


    private void openAppSettings() {
        ActivityUtils.goAppSettings(this);
    }

}
