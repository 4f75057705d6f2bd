/*
 * One swatch color string plus an isCheck flag, which starts false.
 */
package com.peltenor.project.ui.bean;

import java.io.Serializable;

public class ColorBean implements Serializable {
    public String colorValue;
    public boolean isCheck;

    public ColorBean(String colorValue){
        this.colorValue=colorValue;
    }

}
