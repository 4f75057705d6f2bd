/*
 * Adapter for CommonBean rows; convert sets nothing, so each row shows the item layout exactly as
 * inflated, with no data bound.
 */
package com.peltenor.project.ui.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.project.ui.bean.CommonBean;

public class PointAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {

    public PointAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CommonBean entity) {

    }
}
