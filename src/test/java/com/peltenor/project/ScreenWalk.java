/*
 * Acts on whatever windows the framework's window list holds: windows reads that list bottom
 * first, and windowAt, find, back and tap search it from the top, as touch and key routing does.
 * tap first asserts with onScreen that the view is shown, sized and on the display, then presses
 * its visible middle in the window there. It follows the framework's chain of touch targets to see
 * which view took the press, and lifts with an up or a cancel so no click fires on the wrong view.
 * print walks every window listing positions with warning marks, and picture draws the windows
 * into a PNG.
 */
package com.peltenor.project;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A user's hand and eyes on the screen: taps a view the way a finger does (a touch at its middle,
 * sent to the window on top) and checks that it is there to be tapped first: shown, not 0 px, on
 * the screen and not covered. It can also print each view's place and draw the screen to a PNG.
 */
public class ScreenWalk {

    /** The windows on screen, bottom first, as the window manager holds them. */
    public static List<View> windows() {
        List<View> shown = new ArrayList<>();
        // mViews is the framework's private list of root views in the order they were added, so
        // later windows lie above earlier ones; hidden or detached roots are left out.
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) {
                shown.add(root);
            }
        }
        return shown;
    }

    /** The window a finger's touch at (x, y) goes to: the top one that takes touches there. */
    public static View windowAt(float x, float y) {
        List<View> windows = windows();
        // From the top down; a window flagged not touchable is passed over.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            int flags = ((WindowManager.LayoutParams) window.getLayoutParams()).flags;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            // Without FLAG_NOT_TOUCH_MODAL a window is modal and takes touches anywhere, so it
            // wins even when (x, y) lies outside its bounds.
            if (new Rect(at[0], at[1], at[0] + window.getWidth(), at[1] + window.getHeight()).contains((int) x, (int) y)
                    || (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                return window;
            }
        }
        return null;
    }

    static DisplayMetrics screen() {
        return AndroidHost.context().getResources().getDisplayMetrics();
    }

    /** The shown view with this text, on the topmost window that has one. */
    public static TextView text(String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches its
        // plain string.
        return (TextView) find("\"" + text + "\"", view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    /** The shown view with this id (its resource name), on the topmost window that has one. */
    public static View view(String id) {
        // Views without an id are skipped, and ids with no resource name give "" and never match.
        return find("#" + id, view -> view.getId() != View.NO_ID && id.equals(idName(view)));
    }

    static View find(String what, Predicate<View> wanted) {
        List<View> windows = windows();
        // Windows from the top, each searched whole, so a match on a dialog beats one on the page
        // below; none found is a test failure.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), wanted);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + what + " on the screen");
    }

    static View find(View view, Predicate<View> wanted) {
        // isShown needs every ancestor visible, so a hidden group prunes its subtree; a view is
        // tested before its children, which go in child order.
        if (!view.isShown()) {
            return null;
        }
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The back key, to the top window that takes keys. */
    public static void back() {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            // The first window from the top without FLAG_NOT_FOCUSABLE gets down and up; when
            // there is none, no key is sent.
            if ((((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                windows.get(i).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                windows.get(i).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                // Running the looper lets work the key posted take place before the caller checks
                // the screen.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /** Fails unless a finger can see the view: shown, not 0 px, on the screen. */
    public static Rect onScreen(View view) {
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        // Both dimensions must be positive, since a 0 px view can't be hit by a touch.
        assertTrue(name + " is 0 px (" + view.getWidth() + "x" + view.getHeight() + ")", view.getWidth() > 0 && view.getHeight() > 0);
        Rect seen = new Rect();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect whole = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // getGlobalVisibleRect is false when clipping hides the view wholly; intersect then trims
        // to the display, e.g. a 100 px view at x = -50 keeps 50 px, from 0 to 50.
        assertTrue(name + " at " + whole + " is off the screen", view.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, screen().widthPixels, screen().heightPixels) && seen.width() > 0 && seen.height() > 0);
        return seen;
    }

    /** A finger's tap on the middle of the view's visible part; fails where the touch would not reach it. */
    public static void tap(View view) {
        Rect seen = onScreen(view);
        // The touch goes to the window the centre falls in, and that must be the view's own root,
        // not a window over it.
        View window = windowAt(seen.exactCenterX(), seen.exactCenterY());
        assertTrue(name(view) + " is under another window", view.getRootView() == window);
        int[] windowAt = new int[2];
        window.getLocationOnScreen(windowAt);
        // Window-local coordinates, since the root takes events relative to itself: a centre at
        // (300, 900) on a window at (0, 200) becomes (300, 700).
        float x = seen.exactCenterX() - windowAt[0];
        float y = seen.exactCenterY() - windowAt[1];
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(press);
        // the view that took the press: the chain of touch targets down from the window
        View taker = window;
        Object target;
        // mFirstTouchTarget heads a ViewGroup's private list of children that took the press;
        // following the first one down each level ends at the deepest taker, or at the window when
        // nothing took it.
        while (taker instanceof ViewGroup && (target = ReflectionHelpers.getField(taker, "mFirstTouchTarget")) != null) {
            taker = ReflectionHelpers.getField(target, "child");
        }
        // a label's tap goes to the row around it that listens
        boolean reached = within(taker, view) || !view.isClickable() && taker.isClickable() && within(view, taker);
        // Lifting with a cancel when the wrong view took the press keeps that view from firing a
        // click before the failure.
        MotionEvent lift = MotionEvent.obtain(down, down + 50, reached ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0);
        window.dispatchTouchEvent(lift);
        press.recycle();
        lift.recycle();
        if (!reached) {
            fail("a touch on " + name(view) + " reaches " + name(taker));
        }
        // A View posts its click rather than running it inside onTouchEvent, so the looper must
        // run for the listener to fire.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean within(View view, View group) {
        // Climbs parents until the chain leaves the views, where the root's parent is not a View.
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == group) {
                return true;
            }
        }
        return false;
    }

    static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return "";
        }
    }

    static String name(View view) {
        // E.g. TextView#title "Play"; views without an id or text leave those parts out.
        String id = view.getId() == View.NO_ID ? "" : "#" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    /** Each shown view of each window: its place on the screen, and what looks wrong with it. */
    public static void print(PrintStream out) {
        for (View window : windows()) {
            // One header per window with its title, then its views indented two more spaces per
            // level.
            out.println("window " + window.getClass().getSimpleName() + " " + ((WindowManager.LayoutParams) window.getLayoutParams()).getTitle());
            print(window, "  ", out);
        }
    }

    static void print(View view, String indent, PrintStream out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        StringBuilder line = new StringBuilder(indent + name(view) + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            line.append("  !0px");
        }
        // Views inside a scrolling container may lie off screen by design, so only other views are
        // flagged when any edge leaves the display.
        if (!scrolls(view.getParent()) && (at[0] + view.getWidth() > screen().widthPixels || at[1] + view.getHeight() > screen().heightPixels || at[0] < 0 || at[1] < 0)) {
            line.append("  !outside");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Transparent here means the background is unknown, and the check is skipped.
            int background = backgroundColor(view);
            // Text colour is forced opaque and the background read without alpha, so equal RGB
            // flags the text even when its own colour is translucent.
            if (background != Color.TRANSPARENT && (Color.rgb(Color.red(background), Color.green(background), Color.blue(background))
                    == (((TextView) view).getCurrentTextColor() | 0xFF000000))) {
                line.append("  !text in its background's colour");
            }
        }
        // A clickable TextView with no text and no background shows nothing to read or see.
        if (view.isClickable() && view instanceof TextView && ((TextView) view).getText().length() == 0 && view.getBackground() == null
                && !(view instanceof ViewGroup)) {
            line.append("  !no word");
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    static boolean scrolls(Object parent) {
        // Starts at the parent and climbs; the ScrollView family is matched by simple name among
        // FrameLayouts, which covers ScrollView, HorizontalScrollView and NestedScrollView.
        for (; parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof FrameLayout && parent.getClass().getSimpleName().contains("ScrollView")
                    || parent instanceof AdapterView || parent instanceof RecyclerView || parent instanceof WebView) {
                return true;
            }
        }
        return false;
    }

    static int backgroundColor(View view) {
        // The first background up the chain decides: an opaque ColorDrawable gives its colour,
        // while a translucent one, any other drawable, or a view drawn over a sibling makes the
        // colour unknown.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getBackground() instanceof ColorDrawable) {
                int color = ((ColorDrawable) at.getBackground()).getColor();
                return Color.alpha(color) == 255 ? color : Color.TRANSPARENT;
            }
            if (at.getBackground() != null || drawnOver(at)) {
                return Color.TRANSPARENT;
            }
        }
        // No background anywhere up to the root is also unknown.
        return Color.TRANSPARENT;
    }

    /** Whether a view lies over a shown sibling drawn before it (an image under a label), whose colours are unknown. */
    static boolean drawnOver(View view) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // Bounds in the parent's coordinates, the same space as the siblings' bounds.
        Rect place = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // Only siblings before it, which a ViewGroup draws first in the default order; later ones
        // would lie above it.
        for (int i = 0; i < parent.indexOfChild(view); i++) {
            View under = parent.getChildAt(i);
            if (under.getVisibility() == View.VISIBLE && Rect.intersects(place, new Rect(under.getLeft(), under.getTop(), under.getRight(), under.getBottom()))) {
                return true;
            }
        }
        return false;
    }

    /** The screen as a picture: each window drawn at its place, dialogs over a dimmed page. */
    public static void picture(File png) throws IOException {
        // ARGB_8888 at the display's pixel size, filled black where no window draws.
        Bitmap shot = Bitmap.createBitmap(screen().widthPixels, screen().heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.BLACK);
        for (View window : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // Dims everything drawn so far, as the system dims what lies behind: dimAmount 0.6
                // gives alpha 153.
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            // Drawn at its screen place, then the translation is undone for the next window.
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
