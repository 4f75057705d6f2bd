/*
 * Wraps a list of CommonBean items together with a numeric code and message.
 */
package com.peltenor.project.ui.bean;

import java.util.List;

/**
 * 参数集合
 */
public class AllCommonArrBean {
   public int code;
   public String message;
   public List<CommonBean> data;
}
