/*
 * Shows a permission prompt with a title, either a text body or a two-name permission panel, an
 * optional close icon, and left and right buttons. The constructors only store values in the
 * public fields, and initView reads those fields to choose each view's visibility and text, so
 * they must be set before it runs. The left button reports "1" and the right button reports "2"
 * through the callback, and each then dismisses the dialog. The close icon dismisses without
 * reporting anything.
 */
package com.peltenor.project.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.peltenor.gamesight.R;

import ps.center.views.dialog.BaseDialog;

/**
 *@类名 开启权限两个按钮对话框
 */
public class OpenPermissionLRDialog extends BaseDialog {

    public Context context;
    public BaseDialog.Call callback;
    public String title, content, leftText, rightText, name1, name2;
    public boolean showClose;
    public TextView tvTitle, tvContent, btnLeft, btnRight;

    @Override
    public int getLayout() {
        return R.layout.dialog_permission_lr;
    }


    @Override
    public void initView() {

        btnLeft = this.findViewById(R.id.tv_btn_l);
        btnRight = this.findViewById(R.id.tv_btn_r);
        tvTitle = this.findViewById(R.id.tv_title);
        tvContent = this.findViewById(R.id.tv_content);
        TextView tvName1 = this.findViewById(R.id.tv_name1);
        TextView tvName2 = this.findViewById(R.id.tv_name2);
        ImageView ivClose = this.findViewById(R.id.iv_close);
        LinearLayout llPermission = this.findViewById(R.id.ll_permission);

        // A non-null, non-empty content shows the text body and hides the permission panel;
        // otherwise the panel shows. For example, content "" or null hides tvContent and shows
        // llPermission with tvName1 and tvName2.
        if (ObjectUtils.isNotEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            llPermission.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.GONE);
            llPermission.setVisibility(View.VISIBLE);
        }

        if (showClose) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }
        // All texts are applied whatever the visibility, so a hidden view still holds its value.
        tvContent.setText(content);
        tvTitle.setText(title);
        tvName1.setText(name1);
        tvName2.setText(name2);
        btnLeft.setText(leftText);
        btnRight.setText(rightText);

        // A null or empty leftText hides the left button and leaves a single right button, which
        // is never hidden here.
        if (ObjectUtils.isNotEmpty(leftText)) {
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
        }

        ivClose.setOnClickListener(this::onCloseClick);
        btnLeft.setOnClickListener(this::onLeftClick);
        btnRight.setOnClickListener(this::onRightClick);
    }

    /**
     * Closing gives the caller no result, since the callback is not called.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The callback runs before dismiss, so the caller sees "1" while the dialog is still showing.
     */
    private void onLeftClick(View view) {
        callback.call("1");
        this.dismiss();
    }

    private void onRightClick(View view) {
        callback.call("2");
        this.dismiss();
    }


    @Override
    public void initData() {

    }


    /**
     * This shorter form leaves name1 and name2 null and showClose false, so the close icon stays
     * hidden and the panel names are unset when content is empty.
     */
    public OpenPermissionLRDialog(Context context, String title, String content, String leftText, String rightText, BaseDialog.Call callback) {
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__down__center);
        this.context = context;
        this.callback = callback;
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }


    /**
     * This full form also supplies the two panel names and the close-icon flag; note that the
     * argument order puts content before the names.
     */
    public OpenPermissionLRDialog(Context context, String title, String content, String name1, String name2, boolean showClose, String leftText, String rightText, BaseDialog.Call callback) {
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__down__center);
        this.context = context;
        this.callback = callback;
        this.title = title;
        this.name1 = name1;
        this.name2 = name2;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.showClose = showClose;
    }

}
