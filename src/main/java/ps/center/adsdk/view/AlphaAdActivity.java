/*
 * Full-screen page that plays one ad taken from ADIntentManager. loadAd reads the pending AdInfo
 * and registers this page as the live ad, so a newer page can close it. It then posts
 * showAdByType, which picks an insert, reward-video or splash player from the ad type. Each
 * player's close leads to completeAd, which finishes the page and calls the next-event listener.
 * The back key is held back until completeAd runs.
 */
package ps.center.adsdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.bidding.AdSameType;
import ps.center.adsdk.player.InsertPlayer;
import ps.center.adsdk.player.PlayerListener;
import ps.center.adsdk.player.RewardVideoPlayer;
import ps.center.adsdk.player.SplashPlayer;
import ps.center.application.R;
import ps.center.utils.ActivityStackUtils;
import ps.center.utils.LogUtils;

public class AlphaAdActivity extends BaseAdActivity {

    public FrameLayout adLayout;

    public AdInfo adInfo;
    /**
     * Only completeAd sets this. Until then onKeyDown keeps the back key from reaching super.
     */
    public boolean backKeyAllowed = false;

    public ActivityStackUtils.ActivityLifecycleCallBack lifecycleCallBack = new ActivityStackUtils.ActivityLifecycleCallBack() {

        @Override
        public void onActivityCreate(Activity activity, Bundle savedInstanceState) {

        }

    };


    @Override
    public int getLayoutId() {
        return R.layout.alpha_ad_activity;
    }


    @Override
    public void initView() {

        adLayout = findViewById(R.id.adLayout);

    }


    @Override
    public void loadAd() {

        adInfo = ADIntentManager.getIntentAdInfo();

        // Return after finishing so the post below never runs; showAdByType must not be
        // reached with a null adInfo.
        if (adInfo == null || adInfo.type == null) {
            LogUtils.e("未接收到广告");
            finishAdActivity();
            return;
        } else {
            LogUtils.e("广告展示页面接收到广告:%s", adInfo.type.getName());
        }


        // 启动新的广告页面时关闭当前页面
        ADIntentManager.setAdLiveListener(this::finishSafely);


        // Posting defers the player until adLayout is attached and laid out, which matters because
        // the splash player is shown inside it.
        adLayout.post(this::showAdByType);

    }


    /**
     * Runs on every player close. The isFinishing check makes repeated closes harmless: the first
     * one finishes the page and fires onNext once, and later ones see a finishing page and do
     * nothing.
     */
    public final void completeAd() {

        backKeyAllowed = true;

        if (!isFinishing()) {
            finishAdActivity();
            AdNextEventListener listener = ADIntentManager.getAdNextEventListener();
            if (listener != null) {
                listener.onNext();
            }
        }
    }


    /**
     * Target of the live-ad listener. If this page is already finishing, a later startAdActivity
     * call leaves it alone.
     */
    private void finishSafely() {
        if (!isFinishing()) {
            finishAdActivity();
        }
    }


    public final void finishAdActivity() {
        // Finishes the named activities through ActivityStackUtils before this page, then drops
        // the exit animation.
        ActivityStackUtils.getInstance().finishActivity("KsRewardVideoActivity", "MobRewardVideoActivity", "Stub_Standard_Portrait_Activity");

        super.finish();
        overridePendingTransition(0, 0);
    }


    public final void showAdByType() {
        // getBeforeType maps the concrete ad type to one of the AdSameType groups that the switch
        // handles.
        AdSameType beforeType = ps.center.adsdk.utils.Math.getBeforeType(adInfo.type);

        // Adds this ad's ecpm to the running total in AdConstant each time showAdByType runs; for
        // example, a total of 30 with an ecpm of 12 becomes 42.
        AdConstant.userMaxEcpm = AdConstant.userMaxEcpm + adInfo.ecpm;

        switch (beforeType) {

            case INSERT:
                showInsertAd();
                break;
            case REWARD_VIDEO:
                showRewardVideoAd();
                break;
            case SPLASH:
                showSplashAd();
                break;


        }

    }


    public final void showSplashAd() {

        SplashPlayer player = new SplashPlayer(this, adInfo);

        player.setPlayerListener(new PlayerListener() {
            @Override
            public void onShow(AdInfo adInfo) {
                onAdExposureReport(adInfo);
            }

            @Override
            public void onClick(AdInfo adInfo) {
                onAdClickReport(adInfo);
            }

            @Override
            public void onClose(boolean isOk, AdInfo adInfo) {
                completeAd();
            }
        });

        // The splash player draws into adLayout, while the insert and reward-video players below
        // are given null.
        player.show(adLayout);
    }

    public final void showInsertAd() {

        InsertPlayer player = new InsertPlayer(this, adInfo);

        player.setPlayerListener(new PlayerListener() {

            @Override
            public void onClose(boolean isOk, AdInfo adInfo) {
                completeAd();
            }

            @Override
            public void onClick(AdInfo adInfo) {
                onAdClickReport(adInfo);
            }

            @Override
            public void onShow(AdInfo adInfo) {
                onAdExposureReport(adInfo);
            }
        });

        player.show(null);

    }


    public final void showRewardVideoAd() {

        RewardVideoPlayer player = new RewardVideoPlayer(this, adInfo);

        player.setPlayerListener(new PlayerListener() {
            @Override
            public void onShow(AdInfo adInfo) {
                onAdExposureReport(adInfo);
            }

            @Override
            public void onClick(AdInfo adInfo) {
                onAdClickReport(adInfo);
            }

            @Override
            public void onClose(boolean isOk, AdInfo adInfo) {
                completeAd();
            }
        });

        player.show(null);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While backKeyAllowed is false, the back key returns false without calling super, so the
        // default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return backKeyAllowed && super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
