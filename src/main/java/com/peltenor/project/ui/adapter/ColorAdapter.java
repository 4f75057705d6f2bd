/*
 * Binds each ColorBean to a swatch: the image's background takes the bean's color string and its
 * height is sized from the screen width.
 */
package com.peltenor.project.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.bean.ColorBean;

public class ColorAdapter extends BaseQuickAdapter<ColorBean,BaseViewHolder> {
    public ColorAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("ResourceType")
    @Override
    public void convert(BaseViewHolder helper,ColorBean entity) {
        ImageView ivColor=helper.getView(R.id.iv_color);
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so each
        // bean needs a valid color.
        ivColor.setBackgroundColor(Color.parseColor(entity.colorValue));
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) ivColor.getLayoutParams();
        // Screen width less five 14dp gaps, split five ways; at 1080px width and 3x density, (1080
        // - 42*5) / 5 = 174px.
        int width=(ScreenUtils.getScreenWidth()- ConvertUtils.dp2px(14)*5)/5;
        layoutParams.height=width;
        ivColor.setLayoutParams(layoutParams);
    }
}
