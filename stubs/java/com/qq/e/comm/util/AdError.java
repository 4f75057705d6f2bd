package com.qq.e.comm.util;

/** Stand-in for the Tencent GDT (优量汇) ad SDK: a load error. */
public class AdError {
    /** GDT's "no ad" code. */
    public static final int NO_FILL = 5004;
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
