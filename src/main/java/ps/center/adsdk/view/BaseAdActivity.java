/*
 * Base for the ad pages. onCreate sets up a title-less translucent window, sets the subclass
 * layout and calls initView. The first onStart then calls loadAd, so views found in initView are
 * ready when loadAd runs.
 */
package ps.center.adsdk.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ps.center.adsdk.adm.AdInfo;
import ps.center.utils.ToastUtils;

public abstract class BaseAdActivity extends AppCompatActivity {

    /**
     * Guards loadAd so that coming back to the page from another activity does not load a second
     * ad.
     */
    public boolean adRequested = false;

    abstract int getLayoutId();

    abstract void loadAd();

    abstract void initView();


    public void onAdBeforeRequest(AdInfo adInfo) {


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 透明状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        // Must come after requestWindowFeature, because Android accepts window features only
        // before content is added.
        setContentView(getLayoutId());

        initView();


    }


    /**
     * Empty hooks. AlphaAdActivity calls them when a player reports a click or a show.
     */
    public void onAdClickReport(AdInfo adInfo) {

    }

    public void onAdExposureReport(AdInfo adInfo) {


    }


    @Override
    public void onStart() {
        super.onStart();

        ToastUtils.showDefault("");


        if (!adRequested) {
            adRequested = true;
            loadAd();
        }
    }


}
