/*
 * Prompt on the shared dialog_lr layout with a title, message and two labelled buttons. Unlike
 * LRDialog, the left button always stays visible and only dismisses, while the right button
 * reports "2" to the callback and then dismisses.
 */
package com.peltenor.project.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltenor.gamesight.R;

import ps.center.views.dialog.BaseDialog;

/**
 左右按钮弹窗
 */
public class LoadDialog extends BaseDialog {

    public TextView leftButton;
    public TextView rightButton;
    public TextView contentView;
    public TextView titleView;
    public Context context;
    public String title,content,leftLabel,rightLabel;
    public Call callback;


    public LoadDialog(Context context, String title, String content, String leftLabel, String rightLabel,Call callback) {
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__down__center);
        this.context = context;
        this.callback = callback;
        this.title = title;
        this.content=content;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;



    }

    @Override
    public int getLayout() {
        return R.layout.dialog_lr;
    }

    @Override
    public void initView() {
        leftButton = findViewById(R.id.tv_btn_l);
        rightButton = findViewById(R.id.tv_btn_r);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        contentView.setText(content);
        titleView.setText(title);

        // Labels are set as given; an empty leftLabel leaves a blank but visible, tappable button.
        leftButton.setText(leftLabel);
        rightButton.setText(rightLabel);


        leftButton.setOnClickListener(this::onLeftClick);
        rightButton.setOnClickListener(this::onRightClick);

    }

    @Override
    public void initData() {

    }

    /**
     * Cancels silently: the callback is not called.
     */
    private void onLeftClick(View view) {
      dismiss();
    }

    private void onRightClick(View view) {
       // callback is used without a null check, so a LoadDialog whose right button can be tapped
       // needs one.
       callback.call("2");
        dismiss();
    }


}
