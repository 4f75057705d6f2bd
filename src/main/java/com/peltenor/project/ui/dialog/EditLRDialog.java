/*
 * Text-input dialog: the constructor stores the title, hint, button labels and callback, and
 * initView applies them to the edit_dialog_lr layout and wires the buttons. The left button just
 * closes it; the right button hands the trimmed input to the callback only when it is non-empty.
 */
package com.peltenor.project.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.peltenor.gamesight.R;

import ps.center.utils.ToastUtils;
import ps.center.views.dialog.BaseDialog;

/**
 输入框
 */
public class EditLRDialog extends BaseDialog {

    public TextView leftButton;
    public TextView rightButton;
    public TextView titleView;
    public EditText contentEdit;
    public Context context;
    public String title,leftLabel,rightLabel,hint;
    public Call callback;


    public EditLRDialog(Context context, String title, String hint, String leftLabel, String rightLabel,Call callback) {
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__down__center);
        this.context = context;
        this.callback = callback;
        this.title = title;
        this.hint=hint;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;



    }

    @Override
    public int getLayout() {
        return R.layout.edit_dialog_lr;
    }

    @Override
    public void initView() {
         leftButton = findViewById(R.id.tv_btn_l);
         rightButton = findViewById(R.id.tv_btn_r);
         titleView = findViewById(R.id.tv_title);
         contentEdit = findViewById(R.id.et_content);
         contentEdit.setHint(hint);



        titleView.setText(title);
        leftButton.setText(leftLabel);
        rightButton.setText(rightLabel);

        leftButton.setOnClickListener(this::onLeftClick);
        rightButton.setOnClickListener(this::onRightClick);

    }

    @Override
    public void initData() {

    }

    /**
     * Closes without calling the callback, so cancelling leaves the caller uninformed.
     */
    private void onLeftClick(View view) {
      dismiss();
    }

    private void onRightClick(View view) {
        // Whitespace-only input trims to empty and is rejected, so two spaces show the toast and
        // leave the dialog open.
        String inputText=contentEdit.getText().toString().trim();
       if(ObjectUtils.isEmpty(inputText)){
           ToastUtils.show(context,R.drawable.img_gray_bg,"请输入内容");
           return;
       }
       // The keyboard is hidden on the top activity before the callback runs and the dialog
       // closes.
       KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
       // callback is called without a null check, so it must be supplied.
       callback.call(inputText);
        dismiss();
    }


}
