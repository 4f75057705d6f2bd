/*
 * Runs after the overlay permission step for the FPS switch and hands over to FreeManager, whose
 * FpsFreeListener reaches back into the fragment through the public field.
 */
package com.peltenor.project.ui.fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.peltenor.project.listenner.CallBackListener;

import ps.center.business.utils.free.FreeManager;

/**
 * 悬浮窗权限获取后检查免费次数
 */
public class FpsPermissionCallback implements CallBackListener {
    public final Tab1Fragment fragment;

    public FpsPermissionCallback(Tab1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {
        FreeManager.get().us(ActivityUtils.getTopActivity(), new FpsFreeListener(this));
    }
}
