/*
 * Two-button prompt on the dialog_lr layout: initView fills the title, message and labels, and
 * each button reports which side was tapped through the callback before dismissing. The left
 * button is hidden when its label is empty.
 */
package com.peltenor.project.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.peltenor.gamesight.R;

import ps.center.views.dialog.BaseDialog;

/**
 左右按钮提示弹窗
 */
public class LRDialog extends BaseDialog {

    public TextView leftButton;
    public TextView rightButton;
    public TextView contentView;
    public TextView titleView;
    public Context context;
    public String title,content,leftLabel,rightLabel;
    public Call callback;


    public LRDialog(Context context,String title,String content, String leftLabel, String rightLabel,Call callback) {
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





        leftButton.setText(leftLabel);
        rightButton.setText(rightLabel);
        // A null or empty leftLabel hides the left button, leaving a single-button prompt;
        // ObjectUtils.isNotEmpty treats both as empty.
        if(ObjectUtils.isNotEmpty(leftLabel)){
            leftButton.setVisibility(View.VISIBLE);
        }else {
            leftButton.setVisibility(View.GONE);
        }

        leftButton.setOnClickListener(this::onLeftClick);
        rightButton.setOnClickListener(this::onRightClick);

    }

    @Override
    public void initData() {

    }

    /**
     * Sends "1" for left while onRightClick sends "2"; callback is called unchecked, so it must be
     * non-null.
     */
    private void onLeftClick(View view) {
      callback.call("1");
      dismiss();
    }

    /**
     * The callback runs before dismiss, so the caller sees the choice while the dialog is still
     * showing.
     */
    private void onRightClick(View view) {
       callback.call("2");
        dismiss();
    }


}
