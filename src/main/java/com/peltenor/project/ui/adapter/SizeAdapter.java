/*
 * Binds each SizeBean to a tile with the bean's background and a check icon reflecting isCheck,
 * sized so two tiles share the screen width.
 */
package com.peltenor.project.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.bean.SizeBean;

public class SizeAdapter extends BaseQuickAdapter<SizeBean,BaseViewHolder> {
    public SizeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper,SizeBean entity) {
       RelativeLayout rlParent=helper.getView(R.id.rl_parent);
       ImageView open=helper.getView(R.id.iv_open);
       rlParent.setBackgroundResource(entity.bg);
       open.setBackgroundResource(entity.isCheck ? R.mipmap.img_home_check_y:R.mipmap.img_home_check_n);
       // Taps on the check icon go to the adapter's item-child click listener.
       helper.addOnClickListener(R.id.iv_open);
       // The cast requires rl_parent to sit inside a LinearLayout in the item layout.
       LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) rlParent.getLayoutParams();
       int width=(ScreenUtils.getScreenWidth()- ConvertUtils.dp2px(36))/2;
       // Keeps a 513:273 aspect; at 1080px and 3x density, width is (1080 - 108) / 2 = 486 and
       // height truncates 258.6 to 258.
       layoutParams.height= (int) (width*273.0F/513.0F);
       layoutParams.width=width;
       rlParent.setLayoutParams(layoutParams);

    }
}
