package com.peltenor.project.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.bean.ColorBean;
import com.peltenor.project.ui.bean.SizeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The Tab 1 size list and the FPS colour grid bind their items and report the user's taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickAdaptersTest {

    private static RecyclerView laidOut(RecyclerView.Adapter<?> adapter, int spans) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), spans));
        rv.setAdapter(adapter);
        return rv;
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    @Test
    public void sizeListMarksCheckedItemAndReportsOpenTap() {
        SizeAdapter adapter = new SizeAdapter(R.layout.item_size);
        RecyclerView rv = laidOut(adapter, 2);
        List<SizeBean> sizes = new ArrayList<>();
        sizes.add(new SizeBean(R.mipmap.img_home_size1, 2, 3));
        sizes.add(new SizeBean(R.mipmap.img_home_size2, 9, 16));
        sizes.get(1).isCheck = true;
        adapter.setNewData(sizes);
        int[] tapped = {-1};
        adapter.setOnItemChildClickListener((a, view, position) -> {
            assertEquals(R.id.iv_open, view.getId());
            tapped[0] = position;
        });
        layout(rv);

        View row0 = rv.findViewHolderForAdapterPosition(0).itemView;
        View row1 = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(R.mipmap.img_home_check_n,
                shadowOf(row0.findViewById(R.id.iv_open).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.img_home_check_y,
                shadowOf(row1.findViewById(R.id.iv_open).getBackground()).getCreatedFromResId());
        int width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(36)) / 2;
        assertEquals((int) (width * 273.0F / 513.0F), row1.findViewById(R.id.rl_parent).getLayoutParams().height);

        row1.findViewById(R.id.iv_open).performClick();
        assertEquals(1, tapped[0]);
        assertSame(sizes.get(1), adapter.getItem(tapped[0]));
    }

    @Test
    public void colourGridDrawsSquareSwatchesAndReportsItemTap() {
        ColorAdapter adapter = new ColorAdapter(R.layout.item_color);
        RecyclerView rv = laidOut(adapter, 5);
        List<ColorBean> colours = new ArrayList<>();
        colours.add(new ColorBean("#FFFFFF"));
        colours.add(new ColorBean("#FF0000"));
        adapter.setNewData(colours);
        ColorBean[] tapped = {null};
        adapter.setOnItemClickListener((a, view, position) -> tapped[0] = (ColorBean) a.getItem(position));
        layout(rv);

        View row1 = rv.findViewHolderForAdapterPosition(1).itemView;
        ImageView swatch = row1.findViewById(R.id.iv_color);
        assertEquals(Color.RED, ((ColorDrawable) swatch.getBackground()).getColor());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) swatch.getLayoutParams();
        assertEquals((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(14) * 5) / 5, params.height);

        row1.performClick();
        assertSame(colours.get(1), tapped[0]);
    }
}
