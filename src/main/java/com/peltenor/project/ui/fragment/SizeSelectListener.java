/*
 * Applies a chosen aspect-ratio preset once FreeManager allows the use, or opens the pay flow when
 * it doesn't. success keeps the screen width, derives a new height from the item's height/width
 * ratio, scales the density by the ratio change and runs both wm commands through the fragment's
 * Shizuku user service. It then marks only the chosen item and saves its position under
 * "clickPosition", which Tab1Fragment.onResume reads back.
 */
package com.peltenor.project.ui.fragment;

import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltenor.project.ui.bean.SizeBean;

import java.util.List;

import ps.center.application.manager.PayManager;
import ps.center.business.utils.free.FreeManager;
import ps.center.utils.Save;
import ps.center.utils.ToastUtils;

/**
 * 选择分辨率条目后按比例修改屏幕尺寸和密度
 */
public class SizeSelectListener extends FreeManager.UsFreeListener<Object> {
    private final Tab1Fragment fragment;
    private final BaseQuickAdapter adapter;
    private final int position;

    public SizeSelectListener(Tab1Fragment tab1Fragment, BaseQuickAdapter adapter, int position) {
        this.fragment = tab1Fragment;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void notFree() {
        new PayManager(ActivityUtils.getTopActivity(), "后置付费", 0).go();
    }

    @Override
    public void success(Object free) {
        int w = Save.instance.getInt("screenWidth", ScreenUtils.getScreenWidth());
        int h = Save.instance.getInt("screenHeight", ScreenUtils.getScreenHeight());
        int densityDpi = Save.instance.getInt("screenDensityDpi", ScreenUtils.getScreenDensityDpi());

        // Base values come from Save when present, falling back to the live screen metrics.
        float screenRatio = h / (w * 1f);
        SizeBean item = (SizeBean) adapter.getItem(position);

        //选择的目标分辨率
        int newWidth = w;
        // Integer math that truncates: with w = 1080 and an item of height 16 and width 9, this
        // gives 1080 * 16 / 9 = 1920.
        int newHeight = newWidth * item.height / item.width;

        float targetRatio = newHeight / (newWidth * 1f);
        String instruct ;
        String density ;
        if (newHeight > h) {
            //目标比例比屏幕高，保持屏幕高度并按比例调整密度
            int newDensity = (int) (densityDpi * screenRatio / targetRatio);
            density = "wm density " + newDensity;
            instruct = "wm size " + ScreenUtils.getScreenWidth() + "x" + h;
        } else {
            //目标比例不高于屏幕，使用目标高度并按比例调整密度
            int newDensity = (int) (densityDpi * targetRatio / screenRatio);
            density = "wm density " + newDensity;
            instruct = "wm size " + ScreenUtils.getScreenWidth() + "x" + newHeight;
        }
        try {
            // With no bound user service both commands are skipped, but the selection below still
            // changes.
            if (ObjectUtils.isNotEmpty(fragment.userService)) {
                if (ObjectUtils.isNotEmpty(instruct)) {
                    fragment.userService.exec(instruct);
                }
                if (ObjectUtils.isNotEmpty(density)) {
                    fragment.userService.exec(density);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(Log.getStackTraceString(e));
        }

        List<SizeBean> data = adapter.getData();
        for (SizeBean sizeBean : data) {
            sizeBean.isCheck = false;
        }
        //记录点击的条目位置
        Save.instance.put("clickPosition", position);
        // Every item was just cleared, so this toggle always leaves the chosen item checked.
        item.isCheck = !item.isCheck;
        adapter.notifyDataSetChanged();
    }
}
