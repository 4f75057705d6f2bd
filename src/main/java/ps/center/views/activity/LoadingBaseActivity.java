/*
 * Lazily builds one loading dialog per activity and reuses it. Showing and dismissing can be
 * repeated safely, and onDestroy dismisses the dialog so its window does not outlive the page.
 */
package ps.center.views.activity;

import android.app.Dialog;

import androidx.viewbinding.ViewBinding;

import ps.center.application.R;
import ps.center.application.databinding.PsCenterDialogLoadingBinding;

/**
 * BaseActivityVB with a loading dialog (ps_center_dialog_loading) over the page.
 */
public abstract class LoadingBaseActivity<T extends ViewBinding> extends BaseActivityVB<T> {

    private Dialog loadingDialog;

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        // The dialog is built on first use only; later calls reuse the same one.
        if (loadingDialog == null) {
            PsCenterDialogLoadingBinding loading = PsCenterDialogLoadingBinding.inflate(getLayoutInflater());
            loading.loadingImg.setImageResource(R.drawable.ps_loading_img);
            loadingDialog = new Dialog(this, R.style.dialogBlackBack);
            loadingDialog.setContentView(loading.getRoot());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, while the activity's window is still attached.
        dismissLoading();
        super.onDestroy();
    }
}
