/*
 * Starts the app as a device would and prints where it ends up: the activity names in launch
 * order, the top screen's texts and the latest toast, if any.
 */
package com.peltenor.project;

import com.elvazo.litead.ShadowFileImageDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README: {@code mvn -B test -Dtest=AppStart}): the stand-in servers on the manifest's
 * addresses, the manifest's providers, then the MAIN/LAUNCHER activity as the home screen starts
 * it; the main looper runs until the app settles, and the screen it reached is printed. It does
 * the host's part only: no clicks, no calls into the app. Images are decoded by the legacy
 * graphics shadows, with the file decoder that LiteAd's image views need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileImageDecoder.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AndroidHost host = new AndroidHost();
        try (AndroidHost.StandIns standIns = new AndroidHost.StandIns(host)) {
            host.launchHome();
            // Ends after 3 s with no launch or finish, or after 30 s at most.
            host.settle(3000, 30000);
            System.out.println("Activities launched: " + host.shown);
            host.printScreen(System.out);
            if (ShadowToast.shownToastCount() > 0) {
                System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
