/*
 * Answers the Shizuku consent dialog: choice "1" only shows a refusal toast, and "2" asks Shizuku
 * for permission with request code 7, which the fragment's result listener maps to binding the
 * user service; other values do nothing.
 */
package com.peltenor.project.ui.fragment;

import ps.center.utils.ToastUtils;
import ps.center.views.dialog.BaseDialog;

import rikka.shizuku.Shizuku;

/**
 * shizuku选择回调
 */
public class ShizukuChoiceCall implements BaseDialog.Call {
    private final Tab1Fragment tab1Fragment;

    public ShizukuChoiceCall(Tab1Fragment tab1Fragment) {
        this.tab1Fragment = tab1Fragment;
    }

    @Override
    public void call(Object choice) {
        switch ((String) choice) {
            case "1":
                ToastUtils.show("已拒绝使用Shizuku");
                break;
            case "2":
                Shizuku.requestPermission(7);
                break;
        }
    }
}
