/*
 * Builds SizeAdapter inside a real RecyclerView with a two-column grid and gives it two sizes, the
 * second marked checked. The list is laid out at a fixed size so both rows are bound. The test
 * then checks each row's switch image and the row height, and that tapping the switch reports its
 * position to the item-child listener.
 */
package com.peltenor.project.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.bean.SizeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The Tab 1 screen-size list marks the chosen size and reports a tap on its switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SizeListAdapterTest {

    @Test
    public void sizeListMarksCheckedItemAndReportsOpenTap() {
        // As Tab1Fragment sets it up: a two-column grid, the adapter first, then the data.
        SizeAdapter adapter = new SizeAdapter(R.layout.item_size);
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 2));
        rv.setAdapter(adapter);
        List<SizeBean> sizes = new ArrayList<>();
        sizes.add(new SizeBean(R.mipmap.img_home_size1, 2, 3));
        sizes.add(new SizeBean(R.mipmap.img_home_size2, 9, 16));
        sizes.get(1).isCheck = true;
        adapter.setNewData(sizes);
        // A one-element array lets the lambda record the tapped position, and the -1 remains if
        // the listener never fires.
        int[] tapped = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> {
            assertEquals(R.id.iv_open, view.getId());
            tapped[0] = position;
        });
        // Without an explicit measure and layout the RecyclerView binds no view holders and the
        // lookups below return null; the 20000 px height leaves room for every row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);

        View row0 = rv.findViewHolderForAdapterPosition(0).itemView;
        View row1 = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(R.mipmap.img_home_check_n,
                shadowOf(row0.findViewById(R.id.iv_open).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.img_home_check_y,
                shadowOf(row1.findViewById(R.id.iv_open).getBackground()).getCreatedFromResId());
        // Each column is half the screen width minus 36 dp, and the row height keeps a 273:513
        // ratio truncated to int, so a 513 px column gives a 273 px row.
        int width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(36)) / 2;
        assertEquals((int) (width * 273.0F / 513.0F), row1.findViewById(R.id.rl_parent).getLayoutParams().height);

        row1.findViewById(R.id.iv_open).performClick();
        assertEquals(1, tapped[0]);
        assertSame(sizes.get(1), adapter.getItem(tapped[0]));
    }
}
