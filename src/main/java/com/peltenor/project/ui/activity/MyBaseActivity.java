/*
 * Base for this app's view-binding activities. Each instance registers with DataChangeManager from
 * onCreate to onDestroy and sets a light status bar font. It tracks whether it is in the
 * foreground, true from onResume and false from onStop, so a SHOW_RATING broadcast opens the
 * ScoreDialog only on a visible screen. Subclasses that override change must call super.change to
 * keep this rating handling.
 */
package com.peltenor.project.ui.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.peltenor.project.BaseConstant;

import ps.center.application.mine.ScoreDialog;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.BaseActivityVB;

public abstract class MyBaseActivity<T extends ViewBinding> extends BaseActivityVB<T> implements DataChangeCallBack {
    // 当前页面是否在前台
    public boolean isTop = true;

    @Override
    public void change(int dataChangerId, Object data) {
        switch (dataChangerId) {
            case BaseConstant.SHOW_RATING:
                if (isTop) {
                    new ScoreDialog(this).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 向中心添加数据修改
        DataChangeManager.get().registerChangCallBack(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 向中心释放数据修改
        DataChangeManager.get().unregisterChangCallBack(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        isTop = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isTop = false;
    }
}
