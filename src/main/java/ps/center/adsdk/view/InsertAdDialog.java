/*
 * Full-screen dialog that plays an insert ad for a given activity. initData stretches the window
 * and posts showPlayer to the ad layout, so the player starts once the view is attached. The
 * player gets the owning activity rather than the dialog, and it is shown with a null container.
 * Its show, click and close events are not passed on anywhere.
 */
package ps.center.adsdk.view;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.player.InsertPlayer;
import ps.center.adsdk.player.PlayerListener;
import ps.center.application.databinding.BusinessDialogAdBinding;
import ps.center.views.dialog.BaseDialogVB2;

public class InsertAdDialog extends BaseDialogVB2<BusinessDialogAdBinding> {

    public Activity activity;
    public AdInfo adInfo;


    @Override
    public BusinessDialogAdBinding getLayout() {
        return BusinessDialogAdBinding.inflate(getLayoutInflater());
    }

    public InsertAdDialog(Activity context, AdInfo adInfo) {
        super(context);
        this.activity = context;

        this.adInfo = adInfo;
    }


    @Override
    public void initData() {

        setFullScreen();

        binding.adLayout.post(this::showPlayer);


    }

    @Override
    public void setListener() {

    }


    public final void showPlayer() {

        InsertPlayer player = new InsertPlayer(activity, adInfo);

        player.setPlayerListener(new PlayerListener() {

            @Override
            public void onClose(boolean isOk, AdInfo adInfo) {


            }

            @Override
            public void onClick(AdInfo adInfo) {

            }

            @Override
            public void onShow(AdInfo adInfo) {

            }
        });

        player.show(null);

    }


    /**
     * Widens the dialog window to MATCH_PARENT in both directions. A dialog with no window is left
     * as it is.
     */
    public final void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }



}
