/*
 * Shows each SightBean as a crosshair icon on a frame whose background marks whether the bean is
 * selected.
 */
package com.peltenor.project.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.bean.SightBean;

public class SightAdapter extends BaseQuickAdapter<SightBean,BaseViewHolder> {
    public SightAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("ResourceType")
    @Override
    public void convert(BaseViewHolder helper,SightBean entity) {
        RelativeLayout rlParent=helper.getView(R.id.rl_parent);
        ImageView ivSight=helper.getView(R.id.iv_sight);
        ivSight.setBackgroundResource(entity.icon);
        // Only the isCheck flag picks the frame, so a selection change shows only after the beans
        // are updated and the adapter refreshed.
        rlParent.setBackgroundResource(entity.isCheck ? R.mipmap.img_sight_bg_y:R.mipmap.img_sight_bg_n);
    }


}
