/*
 * Shows a bottom sheet that lists SightBean items in a RecyclerView through SightAdapter. Tapping
 * an item makes it the only checked one and stores it in selectedBean. Finish passes selectedBean
 * to the callback and dismisses, while Cancel only dismisses. The isCheck flags are changed on the
 * item objects themselves, so the checked state stays in them after the dialog closes.
 */
package com.peltenor.project.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.adapter.SightAdapter;
import com.peltenor.project.ui.bean.SightBean;

import java.util.List;

import ps.center.views.dialog.BaseDialog;

/**
 *@类名 瞄准镜选择
 */
public class SightBottomDialog extends BaseDialog {

    public Context context;
    public TextView cancelView;
    public List<SightBean> beans;
    public Call callback;
    public SightBean selectedBean;

    @Override
    public int getLayout() {
        return R.layout.dialog_sight_bottom;
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {

        cancelView =  this.findViewById(R.id.tv_cancle);
        TextView finishView =  this.findViewById(R.id.tv_finish);
        RecyclerView recyclerView = this.findViewById(R.id.rv);

        // A new adapter is built each time initView runs, and it is filled from the beans list
        // given to the constructor.
        BaseQuickAdapter adapter = new SightAdapter(R.layout.item_sight);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(beans);
        adapter.setOnItemClickListener(this::onItemClick);

        finishView.setOnClickListener(this::onConfirmClick);
        cancelView.setOnClickListener(this::onCancelClick);

    }

    /**
     * Every checked flag is cleared first, and then the tapped item is checked, so at most one
     * item stays checked. For example, with A checked and B tapped, A becomes false, B becomes
     * true and selectedBean is B. Tapping B again leaves it checked.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (Object itm: adapter.getData()){
            // The cast assumes every adapter item is a SightBean; any other type throws a
            // ClassCastException.
            SightBean bean = (SightBean) itm;
            if (bean.isCheck == true){
                bean.isCheck = false;
            }
        }

        selectedBean = (SightBean)adapter.getItem(position);
        selectedBean.isCheck = true;
        // A full refresh is used because the previously checked row could be at any position.
        adapter.notifyDataSetChanged();

    }

    private void onConfirmClick(View view) {
        // Confirm passes selectedBean; with no item tapped there is nothing to pass and the
        // callback is skipped, as it is when there is no callback.
        if (ObjectUtils.isNotEmpty(callback) && selectedBean != null){
            callback.call(selectedBean);
        }
        this.dismiss();
    }

    /**
     * Cancel leaves selectedBean and the isCheck flags as they were.
     */
    private void onCancelClick(View view) {
        this.dismiss();
    }


    @Override
    public void initData() {

    }


    /**
     * The callback may be null; onConfirmClick checks for that before calling it.
     */
    public SightBottomDialog(Context context, List<SightBean> beans, Call callback) {
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__down__center);
        this.context = context;
        this.callback = callback;
        this.beans = beans;
    }

}
