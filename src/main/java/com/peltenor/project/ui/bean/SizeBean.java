/*
 * A tile background resource with width and height given at construction; density and isCheck
 * start at 0 and false.
 */
package com.peltenor.project.ui.bean;

import java.io.Serializable;

/**
 * 点
 */
public class SizeBean implements Serializable {
    public int bg;//背景
    public int width;
    public int height;
    public int density;

    public SizeBean(int bg, int w, int h) {
        this.bg=bg;
        this.width=w;
        this.height=h;
    }

    public boolean isCheck;
}
