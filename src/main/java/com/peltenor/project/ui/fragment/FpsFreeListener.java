/*
 * Gates the FPS overlay behind the free-use check. When no free use is left it opens the pay flow.
 * Otherwise it marks the FPS icon as on, starts FPSFloatService and flips the fragment's
 * fpsRunning flag.
 */
package com.peltenor.project.ui.fragment;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.peltenor.gamesight.R;
import com.peltenor.project.service.FPSFloatService;

import ps.center.application.manager.PayManager;
import ps.center.business.utils.free.FreeManager;

/**
 * 开启FPS悬浮窗的免费次数回调
 */
public class FpsFreeListener extends FreeManager.UsFreeListener<Object> {
    private final FpsPermissionCallback callback;

    public FpsFreeListener(FpsPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void notFree() {
        new PayManager(ActivityUtils.getTopActivity(), "后置付费", 0).go();
    }

    @Override
    public void success(Object free) {
        callback.fragment.binding.ivFps.setBackgroundResource(R.mipmap.img_fps_y);
        ActivityUtils.getTopActivity().startService(new Intent(ActivityUtils.getTopActivity(), FPSFloatService.class));
        // Flipped rather than set, so this path assumes fpsRunning was false when the start began.
        callback.fragment.fpsRunning = !callback.fragment.fpsRunning;
    }
}
