package com.peltenor.project;

import static com.peltenor.project.ScreenWalk.tap;
import static com.peltenor.project.ScreenWalk.text;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.PrintStream;

/**
 * A user's walk from the start on a 360x740 dp phone, drawn with native graphics: each control is
 * tapped by a touch at its middle, and the walk fails where one is 0 px, off the screen or covered.
 * Each screen's views and picture go to target/screen-walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    private AndroidHost host;
    /**
     * Counts saved screens for the file names; it is incremented before use, so the first screen
     * saved is numbered 01.
     */
    private int screens;

    @Test
    public void eachScreenFromTheStartIsUsableByTouch() throws Exception {
        host = new AndroidHost();
        try (AndroidHost.StandIns standIns = new AndroidHost.StandIns(host)) {
            host.launchHome();
            host.settle(1000, 30000);

            // the guide's two pages, then the main screen and its update prompt
            step(text("下一步"));
            step(text("下一步"));
            host.settle(1000, 5000);
            // Checks by class name that the two guide taps really reached the main screen before
            // its prompt is dismissed.
            assertEquals("com.peltenor.project.ui.activity.MainActivity", host.topActivity().getClass().getName());
            step(text("取消"));

            // tab 1: tutorial and back, the Shizuku prompt, the FPS colour that asks for FPS on first
            step(ScreenWalk.view("iv_studio"));
            assertEquals("com.peltenor.project.ui.activity.StudioActivity", host.topActivity().getClass().getName());
            step(ScreenWalk.view("btn_back"));
            step(ScreenWalk.view("ll_shizuku"));
            step(text("拒绝"));
            step(ScreenWalk.view("fl_fps_set"));
            step(text("确定"));
            step(text("取消"));

            // tab 2: the crosshair picker
            step(text("准星"));
            step(ScreenWalk.view("ll_switch_sight"));
            step(text("完成"));

            // the mine page: sign-in by phone, then the paywall and its agreement
            step(text("我的"));
            step(ScreenWalk.view("userInfoLayout"));
            step(text("手机号登录"));
            // onScreen only checks that the control is there, so nothing is tapped and no screen
            // is saved for it.
            ScreenWalk.onScreen(text("发送验证码"));
            step(ScreenWalk.view("returnBtn"));
            // This back is not followed by a settle or a saved screen; the next step does both,
            // after its own tap.
            ScreenWalk.back();
            step(ScreenWalk.view("vipBannerBtn"));
            assertEquals("ps.center.application.pay.PayActivity", host.topActivity().getClass().getName());
            step(ScreenWalk.view("payCheckBox"));
            // The walk ends on a check rather than a tap, so the pay button is never pressed.
            ScreenWalk.onScreen(ScreenWalk.view("pay_btn"));
        }
    }

    /** One tap, the app let to settle, then the screen it shows is kept. */
    private void step(android.view.View control) throws Exception {
        tap(control);
        // The wait after each tap is shorter than the one after launch, since a tap only changes
        // one screen.
        host.settle(300, 5000);
        File dir = new File("target/screen-walk");
        // %02d keeps the files in walk order when sorted by name; for example, the third step
        // ending on StudioActivity saves 03-StudioActivity.png and 03-StudioActivity.txt.
        String name = String.format("%02d-%s", ++screens, host.topActivity().getClass().getSimpleName());
        ScreenWalk.picture(new File(dir, name + ".png"));
        // UTF-8 is named explicitly so the dump keeps the non-ASCII labels whatever the JVM's
        // default charset is.
        try (PrintStream out = new PrintStream(new File(dir, name + ".txt"), "UTF-8")) {
            ScreenWalk.print(out);
        }
    }
}
