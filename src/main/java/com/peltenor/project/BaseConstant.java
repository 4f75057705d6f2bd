/*
 * Shared settings and integer codes; the non-final Strings can be reassigned at runtime by any
 * class.
 */
package com.peltenor.project;

public class BaseConstant {

    /**
     * OSS_PATH has no leading slash, while SAVE_PATH does.
     */
    public static String OSS_PATH = "mobcopy";
    public static String SAVE_PATH = "/mobcopy";

    public static String AB_OPEN = "0";



    public static final boolean DEBUG = false;

    /**
     * Codes 1003 to 1005 and the action codes below are all distinct values.
     */
    public static final int FRESH = 1004;
    public static final int CLOSE_OPEN = 1005;
    public static final int SHOW_RATING = 1003;


    public static String mark = "litemob";
    public static final int next = 100231;
    public static final int pre = 100212;
    public static final int speed = 122397;
    public static final int mute = 882312;
    public static final int full = 2312;
    public static final int close_video = 100017;
    public static final int bs = 231132;

}
