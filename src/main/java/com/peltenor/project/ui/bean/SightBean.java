/*
 * A crosshair icon resource id with an isCheck flag starting false.
 */
package com.peltenor.project.ui.bean;

import java.io.Serializable;

/**
 * 瞄准毛样式
 */
public class SightBean implements Serializable {
    public int icon;
    public boolean isCheck;


    public SightBean(int icon) {

        this.icon = icon;
    }
}
