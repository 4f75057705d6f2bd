/*
 * Holds string action names shared as keys by the app's foreground/background, FPS and
 * sight-editing features. Senders and receivers have to use the exact same values.
 * Close_Sight_Menu_Action holds "Close_Sight_Action", so matching must use that value, not the
 * field name.
 */
package com.peltenor.project.utils;

public class Constant {
    public static final String Foreground_Action = "Foreground_Action";
    public static final String Background_Action = "Background_Action";
    public static final String FPS_Action = "FPS_Action";
    public static final String Switch_Sight_Action = "Switch_Sight_Action";
    public static final String Edit_Sight_X_Action = "Edit_Sight_X_Action";
    public static final String Edit_Sight_Y_Action = "Edit_Sight_Y_Action";
    public static final String Edit_Sight_Size_Action = "Edit_Sight_Size_Action";
    public static final String Edit_Sight_Alpha_Action = "Edit_Sight_Alpha_Action";
    public static final String Edit_Sight_Reset_Action = "Edit_Sight_Reset_Action";
    public static final String Close_Menu_Action = "Close_Menu_Action";
    public static final String Close_Sight_Menu_Action = "Close_Sight_Action";
}
