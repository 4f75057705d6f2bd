/*
 * Shows a Shizuku permission guide with an optional close icon and three actions. The actions
 * report "1", "2" and "3" through the callback, and each then dismisses. The constructor stores
 * showClose and the callback, and initView later reads them to wire the views. Closing dismisses
 * without a result.
 */
package com.peltenor.project.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltenor.gamesight.R;

import ps.center.views.dialog.BaseDialog;

/**
 *@类名 Shizuku权限提示
 */
public class ShizukuPermissionLRDialog extends BaseDialog {

    public Context context;
    public BaseDialog.Call callback;
    public boolean showClose;

    @Override
    public int getLayout() {
        return R.layout.dialog_shizuku_permission_lr;
    }


    @Override
    public void initView() {

        ImageView ivClose =  this.findViewById(R.id.iv_close);
        TextView tvStudio =  this.findViewById(R.id.tv_studio);
        TextView tvDownload =  this.findViewById(R.id.tv_download);
        TextView tvGivePermission =  this.findViewById(R.id.tv_give_permission);

        // showClose defaults to false only if a caller passes false; it is always given explicitly
        // through the constructor.
        if (showClose){
            ivClose.setVisibility(View.VISIBLE);
        }else {
            ivClose.setVisibility(View.GONE);
        }

        ivClose.setOnClickListener(this::onCloseClick);
        tvStudio.setOnClickListener(this::onStudioClick);
        tvDownload.setOnClickListener(this::onDownloadClick);
        tvGivePermission.setOnClickListener(this::onGivePermissionClick);

    }

    /**
     * Only this path ends the dialog without calling the callback.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Codes follow the order of the views: studio "1", download "2", give permission "3". Each
     * code is sent before dismiss.
     */
    private void onStudioClick(View view) {
        callback.call("1");
        this.dismiss();
    }

    private void onDownloadClick(View view) {
        callback.call("2");
        this.dismiss();
    }

    private void onGivePermissionClick(View view) {
        callback.call("3");
        this.dismiss();
    }


    @Override
    public void initData() {

    }


    public ShizukuPermissionLRDialog(Context context, boolean showClose, BaseDialog.Call callback) {
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__down__center);
        this.context = context;
        this.callback = callback;
        this.showClose = showClose;
    }

}
