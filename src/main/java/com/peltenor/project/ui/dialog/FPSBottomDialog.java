/*
 * Bottom sheet for choosing a color, offering a preset grid and a custom picker on two tabs. Both
 * sources write their choice into the same preview pair, a text view and a swatch image, and the
 * finish button returns whatever text the preview holds, so the last pick from either tab wins.
 * Tab switching only toggles colors and visibility; the preset list comes from the constructor and
 * is shown by ColorAdapter. Cancel closes without a result.
 */
package com.peltenor.project.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kwad.sdk.R;
import com.shixia.colorpickerview.ColorPickerView;
import com.peltenor.project.ui.adapter.ColorAdapter;
import com.peltenor.project.ui.bean.ColorBean;

import java.util.List;

import ps.center.views.dialog.BaseDialog;

/**
 颜色选择弹窗
 */
public class FPSBottomDialog extends BaseDialog {

    public TextView cancelButton;
    public Context context;
    public BaseDialog.Call callback;
    /**
     * Passed straight to the adapter in initView, so each entry's colorValue must parse as a
     * color.
     */
    public List<ColorBean> colors;


    public FPSBottomDialog(Context context, List<ColorBean> colors, BaseDialog.Call callback) {
        super(context, com.peltenor.gamesight.R.style.dialogBlackBack, com.peltenor.gamesight.R.style.dialogAnimation__down__center);
        this.context = context;
        this.callback = callback;
        this.colors = colors;


    }

    @Override
    public int getLayout() {
        return com.peltenor.gamesight.R.layout.dialog_fps_bottom;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
         cancelButton = findViewById(com.peltenor.gamesight.R.id.tv_cancle);
        TextView finishButton = findViewById(com.peltenor.gamesight.R.id.tv_finish);
        TextView tvColor = findViewById(com.peltenor.gamesight.R.id.tv_color_value);
        ColorPickerView colorPickerView = findViewById(com.peltenor.gamesight.R.id.cpv_color);
        TextView tvShowColor = findViewById(com.peltenor.gamesight.R.id.tv_show_color);
        ImageView ivShowColor = findViewById(com.peltenor.gamesight.R.id.iv_show_color);
        TextView tvMoren = findViewById(com.peltenor.gamesight.R.id.tv_moren);
        TextView tvMorenLine = findViewById(com.peltenor.gamesight.R.id.tv_moren_line);
        TextView tvCustom = findViewById(com.peltenor.gamesight.R.id.tv_color);
        TextView tvCustomLine = findViewById(com.peltenor.gamesight.R.id.tv_color_line);
        RecyclerView recyclerView = findViewById(com.peltenor.gamesight.R.id.rv);
        LinearLayout llColor = findViewById(com.peltenor.gamesight.R.id.ll_color);
        // item_color is the row layout ColorAdapter binds, with an iv_color image whose parent is
        // a RelativeLayout.
        ColorAdapter adapter=new ColorAdapter(com.peltenor.gamesight.R.layout.item_color);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(colors);
        // The tab handlers are static and get every view they toggle as arguments, since they hold
        // no reference to the dialog.
        tvMoren.setOnClickListener(clickedView ->
                selectDefaultTab(tvMoren, tvMorenLine, tvCustom, tvCustomLine, recyclerView, llColor,clickedView)
        );
        tvCustom.setOnClickListener(clickedView ->
                applyCustomTabStyle(tvMoren, tvMorenLine, tvCustom, tvCustomLine, recyclerView, llColor,clickedView)
        );
        // A preset tap updates only the preview; nothing is returned until finish is pressed.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->{
            showColorItem(ivShowColor, tvShowColor, baseQuickAdapter, view, position);
        });
        // Each picker change overwrites the preview, so a later custom pick replaces an earlier
        // preset tap and vice versa.
        colorPickerView.setOnColorChangeListener((color) -> onColorPicked(tvColor, tvShowColor, ivShowColor, color));
        finishButton.setOnClickListener(clickedView -> onFinishClick(tvShowColor,clickedView));
        cancelButton.setOnClickListener(this::onCancelClick);

    }


    @Override
    public void initData() {

    }

    /**
     * Highlights the default tab and shows the preset grid, hiding the custom picker;
     * applyCustomTabStyle is its exact mirror.
     */
    public static void applyDefaultTabStyle(TextView defaultTV, TextView defaultLine,
                                             TextView customTV, TextView customLine,
                                             RecyclerView defaultColorRV,
                                             LinearLayout customColorLayout, View onClickView) {
        defaultTV.setTextColor(ColorUtils.getColor(R.color.white));
        defaultLine.setVisibility(View.VISIBLE);
        customTV.setTextColor(ColorUtils.getColor(com.peltenor.gamesight.R.color.color_999));
        customLine.setVisibility(View.GONE);
        defaultColorRV.setVisibility(View.VISIBLE);
        customColorLayout.setVisibility(View.GONE);
    }

    /**
     * Entry point for the default tab's click; it only forwards to applyDefaultTabStyle.
     */
    public static void selectDefaultTab(TextView defaultTV, TextView defaultLine,
                                         TextView customTV, TextView customLine,
                                         RecyclerView defaultColorRV,
                                         LinearLayout customColorLayout, View onClickView) {
        applyDefaultTabStyle(defaultTV, defaultLine, customTV, customLine, defaultColorRV, customColorLayout,onClickView);
    }

    /**
     * Shows the custom picker and hides the preset grid, with the tab colors and underline
     * swapped.
     */
    public static void applyCustomTabStyle(TextView defaultTV, TextView defaultLine,
                                            TextView customTV, TextView customLine,
                                            RecyclerView defaultColorRV,
                                            LinearLayout customColorLayout, View v) {

        defaultTV.setTextColor(ColorUtils.getColor(com.peltenor.gamesight.R.color.color_999));
        defaultLine.setVisibility(View.GONE);
        customTV.setTextColor(ColorUtils.getColor(R.color.white));
        customLine.setVisibility(View.VISIBLE);
        defaultColorRV.setVisibility(View.GONE);
        customColorLayout.setVisibility(View.VISIBLE);
    }


    /***
     * 默认颜色 item 点击的事件
     * */
    public static void showColorItem(ImageView ivShowColor, TextView tvShowColor, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // getItem returns an untyped element, so the cast relies on the adapter holding ColorBean
        // items.
        ColorBean colorBean= (ColorBean) baseQuickAdapter.getItem(position);
        // The swatch is painted from the parsed string while the text shows the string itself,
        // keeping both previews in step.
        ivShowColor.setBackgroundColor(ColorUtils.string2Int(colorBean.colorValue));
        tvShowColor.setText(colorBean.colorValue);
    }

    /**自定义颜色 颜色改变时的事件*/
    public static void onColorPicked(TextView tvColor, TextView tvShowColor, ImageView ivShowColor, int color) {
        // Converts the picked int to an ARGB hex string; string2Int below parses it back, so text
        // and swatch show the same color.
        String colorStr = ColorUtils.int2ArgbString(color);
        // Logs the string at error level on every picker change.
        LogUtils.e(""+colorStr);
        tvColor.setText(colorStr);
        tvShowColor.setText(colorStr);
        ivShowColor.setBackgroundColor(ColorUtils.string2Int(colorStr));
    }


    /**
     * The parameter is the TextView that shows the color. Its text becomes the result.
     */
    private void onFinishClick(TextView tvShowColor, View v) {
            // ObjectUtils.isNotEmpty is false for a null callback, so finishing without one just
            // closes the dialog.
            if (ObjectUtils.isNotEmpty(callback)) {
                callback.call(tvShowColor.getText().toString());
            }
            dismiss();
    }


    /**
     * Closes without calling the callback, so no color is returned.
     */
    private void onCancelClick(View view) {
      dismiss();
    }

}
