package com.peltenor.project.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.peltenor.gamesight.R;

import ps.center.views.dialog.BaseDialog;

/**
 系统版本过低提示弹窗（单例）
 */
public class LRDialogSigleInstance extends BaseDialog {

    public TextView leftButton;
    public TextView rightButton;
    public TextView contentView;
    public TextView titleView;


    /**
     * The instance is created lazily when InstanceHolder is first loaded, and is created again
     * when the activity on top is no longer the one it was built for.
     */
    public static LRDialogSigleInstance getInstance(){
        return LRDialogSigleInstance.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static LRDialogSigleInstance instance =new LRDialogSigleInstance();
        public static synchronized LRDialogSigleInstance getInstance() {
            Activity top = ActivityUtils.getTopActivity();
            if (top != null && instance.hostActivity != top) {
                instance = new LRDialogSigleInstance();
            }
            return instance;
        }
    }
    private final Activity hostActivity;

    /**
     * The dialog binds to whatever activity is on top when it is created. Later calls from
     * another activity get a new dialog bound to that activity.
     */
    public LRDialogSigleInstance() {
        super(ActivityUtils.getTopActivity(), R.style.dialogBlackBack, R.style.dialogAnimation__down__center);
        hostActivity = ActivityUtils.getTopActivity();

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
        // This content text is fixed and cannot be changed by the caller.
        contentView.setText("当前系统版本过低，无法使用调节比例功能，请在Android11或更高版本的设备上使用调节比例功能");
        titleView.setText("提示");
        // Because leftLabel is empty, the check below always hides the left button.
        String leftLabel="";
        String rightLabel="确定";
        leftButton.setText(leftLabel);
        rightButton.setText(rightLabel);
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

    private void onLeftClick(View view) {
      dismiss();
    }

    /**
     * Both buttons only dismiss, so no result is reported to anyone.
     */
    private void onRightClick(View view) {
       dismiss();
    }


}
