/*
 * Full dialog for splash ads in the dialogAlphaBack style. Its content comes from the inflated
 * binding, which stays public so callers can fill it.
 */
package ps.center.adsdk.player;

import android.app.Dialog;
import android.content.Context;

import ps.center.application.R;
import ps.center.application.databinding.BusinessDialogSplashAdBinding;

/**
 * 开屏广告的遮罩弹窗（business_dialog_splash_ad），播放器关闭时随之关闭。
 */
public class SplashDialog extends Dialog {
    public final BusinessDialogSplashAdBinding binding;

    public SplashDialog(Context context) {
        super(context, R.style.dialogAlphaBack);
        binding = BusinessDialogSplashAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
