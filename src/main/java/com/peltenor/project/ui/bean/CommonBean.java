package com.peltenor.project.ui.bean;

/**
 * One material row of the material and dubber lists (PointAdapter, AllCommonArrBean, Http); no
 * field of it is read.
 */
public class CommonBean {
}
