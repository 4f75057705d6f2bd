/*
 * A name paired with a list of URL strings.
 */
package com.peltenor.project.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 参数选择单项
 */
public class ChioceItemBean implements Serializable {
    public String name;
    /**
     * The constructor overwrites this empty list, so urls is null if null is passed.
     */
    public List<String> urls=new ArrayList<>();


    public ChioceItemBean(String name, List<String> urls) {
        this.name = name;
        this.urls = urls;
    }
}
