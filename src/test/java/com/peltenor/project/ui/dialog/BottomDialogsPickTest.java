/*
 * Opens FPSBottomDialog and SightBottomDialog over a plain activity and checks that the confirm
 * callback receives whatever the user picked last. Each dialog gets its list and a callback that
 * appends to a results list. After every show or tap the main looper is idled, so posted layout
 * and click work has run before views are read. The colour test covers both the swatch grid and
 * the custom hue strip.
 */
package com.peltenor.project.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.bean.ColorBean;
import com.peltenor.project.ui.bean.SightBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The FPS colour and crosshair dialogs: what the user taps is what the confirm button hands on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomDialogsPickTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity to host its
     * dialog.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fpsColourFinishReturnsTheLastPickedColour() {
        List<ColorBean> colours = new ArrayList<>();
        colours.add(new ColorBean("#FBAEAA"));
        colours.add(new ColorBean("#5FB7C7"));
        List<Object> results = new ArrayList<>();
        FPSBottomDialog dialog = new FPSBottomDialog(activity, colours, results::add);
        dialog.show();
        ShadowLooper.idleMainLooper();
        TextView shown = dialog.findViewById(R.id.tv_show_color);

        RecyclerView grid = dialog.findViewById(R.id.rv);
        View swatch = grid.findViewHolderForAdapterPosition(1).itemView;
        // Swatch height is one fifth of the screen width after five 14 dp gaps are taken off; on a
        // 1080 px screen at 3x density that is (1080 - 210) / 5 = 174.
        assertEquals((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(14) * 5) / 5,
                swatch.findViewById(R.id.iv_color).getLayoutParams().height);
        swatch.performClick();
        assertEquals("#5FB7C7", shown.getText().toString());

        // the custom tab shows the hue strip
        dialog.findViewById(R.id.tv_color).performClick();
        ShadowLooper.idleMainLooper();
        View strip = dialog.findViewById(R.id.cpv_color);
        long now = SystemClock.uptimeMillis();
        // The left end of the hue strip is pure red.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, strip.getHeight() / 2f, 0));
        assertEquals("#ffff0000", shown.getText().toString());
        assertEquals("#ffff0000", ((TextView) dialog.findViewById(R.id.tv_color_value)).getText().toString());

        dialog.findViewById(R.id.tv_finish).performClick();
        ShadowLooper.idleMainLooper();
        // The strip pick replaced the swatch pick, so only the last colour is handed on, and only
        // once.
        assertEquals("[#ffff0000]", results.toString());
    }

    @Test
    public void crosshairPickMovesTheCheckAndIsConfirmed() {
        List<SightBean> sights = new ArrayList<>();
        sights.add(new SightBean(R.mipmap.img_sight1));
        sights.add(new SightBean(R.mipmap.img_sight2));
        sights.get(0).isCheck = true;
        List<Object> results = new ArrayList<>();
        SightBottomDialog dialog = new SightBottomDialog(activity, sights, results::add);
        dialog.show();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = dialog.findViewById(R.id.rv);

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // After the tap the first item, which was checked, loses its check image and the tapped
        // item gains it, so only one item shows as checked.
        assertEquals(R.mipmap.img_sight_bg_n, backgroundOf(grid, 0));
        assertEquals(R.mipmap.img_sight_bg_y, backgroundOf(grid, 1));

        dialog.findViewById(R.id.tv_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        assertSame(sights.get(1), results.get(0));
    }

    /**
     * Reads which drawable resource the row's background was created from, using its shadow.
     */
    private static int backgroundOf(RecyclerView grid, int position) {
        View row = grid.findViewHolderForAdapterPosition(position).itemView;
        return shadowOf(row.findViewById(R.id.rl_parent).getBackground()).getCreatedFromResId();
    }
}
