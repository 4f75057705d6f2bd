package com.qq.e.ads.nativ;

/** Stand-in for the Tencent GDT (优量汇) ad SDK: the size asked for an express ad. */
public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
