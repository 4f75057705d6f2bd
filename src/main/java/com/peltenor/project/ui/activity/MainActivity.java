/*
 * Hosts the app's main tab screen, switching the area R.id.frameLayout between two feature tabs
 * and a "mine" page with fragment show/hide rather than replacement, so each fragment keeps its
 * state once created. initData reads the "ability" JSON saved by WelcomeActivity to pick the first
 * tab, caches screen metrics, schedules an update check and maybe a delayed rating prompt. The
 * rating prompt and the free-time callback both broadcast through DataChangeManager, which
 * MyBaseActivity.change receives. Key, resume and activity-result events are forwarded by hand to
 * whichever tab fragment is currently visible.
 */
package com.peltenor.project.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.ActivityMainBinding;
import com.peltenor.project.BaseConstant;
import com.peltenor.project.ui.bean.Ability;
import com.peltenor.project.ui.fragment.Tab1Fragment;
import com.peltenor.project.ui.fragment.Tab2Fragment;

import java.lang.reflect.Type;
import java.util.List;

import ps.center.application.mine.MineFragment;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.utils.free.FreeManager;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.update.AppUpdateManager;
import ps.center.utils.ActivityStackUtils;
import ps.center.utils.LogUtils;
import ps.center.utils.Save;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.IntentGet;
import ps.center.views.fragment.BaseFragmentVB;

public class MainActivity extends MyBaseActivity<ActivityMainBinding> implements FreeManager.FreeTimeOverListener {

    /**
     * Tab fragments are created lazily on first selection and then reused; any of them can still
     * be null when events arrive, hence the null checks in the forwarding methods.
     */
    public Tab1Fragment tab1Fragment;
    public Tab2Fragment tab2Fragment;
    public MineFragment mineFragment;

    @Override
    public ActivityMainBinding getLayout() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void change(int dataChangerId, Object data) {
        super.change(dataChangerId, data);
    }

    // 上次按返回键的时间，用于“再按一次退出”
    public long lastBackPressTime = 2000L;

    @Override
    public void initData(IntentGet intentGet) {

        // Screen size and density are saved once; a stored 0 means "never saved", so later
        // launches keep the first values.
        int screenWidth = Save.instance.getInt("screenWidth", 0);
        int screenHeight = Save.instance.getInt("screenHeight", 0);
        int screenDensityDpi = Save.instance.getInt("screenDensityDpi", 0);

        if (screenWidth == 0) {
            Save.instance.put("screenWidth", ScreenUtils.getScreenWidth());
        }
        if (screenHeight == 0) {
            Save.instance.put("screenHeight", ScreenUtils.getScreenHeight());
        }
        if (screenDensityDpi == 0) {
            Save.instance.put("screenDensityDpi", ScreenUtils.getScreenDensityDpi());
        }

        ActivityStackUtils.getInstance().finishAllActivity(MainActivity.this);
        // The update check is posted 500 ms later on the main looper, so it runs after initData
        // has returned rather than in the middle of building the screen.
        new Handler(Looper.getMainLooper()).postDelayed(this::checkUpdateLater, 500);
        binding.tvTab1.setOnClickListener(this::selectTab1);
        binding.tvTab2.setOnClickListener(this::selectTab2);
        binding.tvTab4.setOnClickListener(this::selectMine);

        // An empty string means the ability config was never saved, and then no tab is chosen here
        // at all.
        String abilityJson = Save.instance.getString("ability", "");
        if (ObjectUtils.isNotEmpty(abilityJson)) {
            Type type = new TypeToken<Ability>() {
            }.getType();
            Ability ability = new Gson().fromJson(abilityJson, type);
            // page_two "1" starts on tab 1; "2" hides the tab 1 button and starts on tab 2; any
            // other value leaves no tab selected until the user taps one.
            if ("1".equals(ability.getAbility().getUsed().getFunc().getPage_two())) {
                binding.tvTab1.setVisibility(View.VISIBLE);
                activateTab(binding.tvTab1);
                if (tab1Fragment == null) {
                    tab1Fragment = new Tab1Fragment();
                }
                showFrag(tab1Fragment);
            } else if ("2".equals(ability.getAbility().getUsed().getFunc().getPage_two())) {
                binding.tvTab1.setVisibility(View.GONE);
                activateTab(binding.tvTab2);
                if (tab2Fragment == null) {
                    tab2Fragment = new Tab2Fragment();
                }
                showFrag(tab2Fragment);
            }
        }

        // Registers for the end of the free period; FreeManager then calls timeOver.
        FreeManager.get().registerFreeTimeOverListener(this);

        // 检测是否已弹过评分弹窗，若没有则按配置延时弹出
        boolean ratingShown = Save.instance.getBoolean("isShowRating", false);
        // The prompt is offered at most once: showRating stores isShowRating only when its timer
        // fires. It also needs both the rating config switch and the score switch on, and when the
        // config limits it to VIP, the user must be VIP.
        if (!ratingShown) {
            if (BusinessConstant.getConfig().standard_conf.rating_pop.comm.is_active.equals("1") &&
                    BusinessConstant.getConfig().standard_conf.rating_pop.func.score_sw.equals("1")) {
                if ((!BusinessConstant.getConfig().standard_conf.rating_pop.func.is_vip.equals("1")) ||
                        CenterConstant.getUser().isVip) {
                    showRating();
                }
            }
        }
    }

    private void selectTab1(View view) {
        activateTab(binding.tvTab1);
        if (tab1Fragment == null) {
            tab1Fragment = new Tab1Fragment();
        }
        showFrag(tab1Fragment);
    }

    private void selectTab2(View view) {
        activateTab(binding.tvTab2);
        if (tab2Fragment == null) {
            tab2Fragment = new Tab2Fragment();
        }
        showFrag(tab2Fragment);
    }

    private void selectMine(View view) {
        activateTab(binding.tvTab4);
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        showFrag(mineFragment);
    }

    private void checkUpdateLater() {
        //检测更新
        checkAppUpdate();
    }

    /**
     * 检测更新
     */
    public final void checkAppUpdate() {
        // 获取更新配置
        AppConfig.StandardConfBean.UpdatedBean updateConfig = BusinessConstant.getConfig().standard_conf.updated;
        // Nothing is shown unless the update config is active, and when func.is_vip is "1" only
        // VIP users see it. forced "1" is passed as true so AppUpdateManager can treat the update
        // as mandatory.
        if (updateConfig.comm.is_active.equals("1")) { // 更新提示是否开启、开启后根据配置判断VIP是否显示
            if ((!updateConfig.func.is_vip.equals("1")) || CenterConstant.getUser().isVip) { // 不限VIP，或用户是VIP
                AppUpdateManager.show(MainActivity.this,
                        updateConfig.func.forced.equals("1"),
                        updateConfig.func.app_link,
                        updateConfig.comm.conf_name,
                        updateConfig.func.content);
            }
        }
        // 更新内容未开启，不需要提示。因此不进行更新了
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed only to a tab fragment that exists and is not hidden, so a tab in the
        // background never handles a result meant for the visible one.
        if (tab1Fragment != null && !tab1Fragment.isHidden()) {
            tab1Fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (tab2Fragment != null && !tab2Fragment.isHidden()) {
            tab2Fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    //重写 onKeyDown 方法以处理返回键和音量键的事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the hint and stores 10000; a second press at
            // 11500 gives 1500, which is not over 2000, so the else branch lets tab 1 clean up and
            // super handles the back key. Returning false without calling super keeps the first
            // press from closing the screen.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.show(MainActivity.this, "再按一次退出APP");
                lastBackPressTime = System.currentTimeMillis();
                return false;
            } else {
                if (tab1Fragment != null) {
                    tab1Fragment.onDestroySelf();
                }
                return super.onKeyDown(keyCode, event);
            }
        }
        // Volume keys still reach super below, so the volume changes as usual; tab 1 is only asked
        // to resetSize when it is the visible tab.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            //这里可以处理音量增加键被按下的事件
            LogUtils.e("音量上");
            if (tab1Fragment != null && !tab1Fragment.isHidden()) {
                tab1Fragment.resetSize();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            //这里可以处理音量减小键被按下的事件
            LogUtils.e("音量下");
            if (tab1Fragment != null && !tab1Fragment.isHidden()) {
                tab1Fragment.resetSize();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible tab fragments get an extra onResume call from here each time the activity
        // resumes, on top of their own lifecycle.
        if (tab1Fragment != null && !tab1Fragment.isHidden()) {
            tab1Fragment.onResume();
        }
        if (tab2Fragment != null && !tab2Fragment.isHidden()) {
            tab2Fragment.onResume();
        }
    }

    /**
     * Clears the activated state on all three tab buttons before setting it on one, so exactly one
     * tab is marked active.
     */
    public final void activateTab(TextView textView) {
        binding.tvTab1.setActivated(false);
        binding.tvTab2.setActivated(false);
        binding.tvTab4.setActivated(false);
        textView.setActivated(true);
    }

    /**
     * Hides every fragment the manager holds except the target and shows the target if it was
     * hidden. The target is added to R.id.frameLayout only the first time, so repeat calls never
     * add a duplicate. commit is asynchronous, so the change appears on a later frame.
     */
    public void showFrag(BaseFragmentVB fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个事物，通过调用开始此变化集合中将进行的所有更改。
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> addedFragments = fragmentManager.getFragments();
        for (Fragment f : addedFragments) {
            if (f != fragment) {
                transaction.hide(f);
            } else {
                if (f.isHidden()) {
                    transaction.show(f);
                }
            }
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.frameLayout, fragment);
        }
        // 提交更改
        transaction.commit();
    }

    public void showRating() {
        // update_cond1 is the delay in seconds. Text that does not parse leaves 0, and 0 or less
        // returns without a prompt. Example: "30" gives a 30000 ms timer that ticks every 1000 ms.
        int delaySeconds = 0;
        String delayText = BusinessConstant.getConfig().standard_conf.rating_pop.func.update_cond1;
        try {
            delaySeconds = Integer.parseInt(delayText);
        } catch (Exception e) {
            e.printStackTrace();
            // delayText不能转为整形，弹窗了也没用。所以不弹窗
        }
        if (delaySeconds <= 0) {
            return;
        }
        new CountDownTimer(delaySeconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            // Marks the prompt as shown only when the timer fires, then broadcasts SHOW_RATING.
            // MyBaseActivity.change shows the ScoreDialog only if the receiving activity is in the
            // foreground.
            @Override
            public void onFinish() {
                // 存取保存一下，不再弹出
                Save.instance.put("isShowRating", true);
                DataChangeManager.get().change(BaseConstant.SHOW_RATING, "");
            }
        }.start();
    }

    @Override
    public void timeOver() {
        // When free time runs out, the user info is fetched again, and on success change id 1 is
        // broadcast to every registered DataChangeManager listener. Nothing is broadcast on
        // failure.
        CenterHttp.get().getUserInfo(new Result<User>() {
            @Override
            public void success(User user) {
                DataChangeManager.get().change(1, "");
            }
        });
    }
}
