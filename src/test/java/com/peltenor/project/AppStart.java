package com.peltenor.project;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.elvazo.litead.ShadowFileImageDecoder;
import com.elvazo.litead.server.LiteAdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import centerserver.CenterServer;
import moe.shizuku.server.ShizukuServer;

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
        // each stand-in listens where the manifest's setting points the app
        Bundle settings = AndroidHost.context().getPackageManager()
                .getApplicationInfo(AndroidHost.context().getPackageName(), PackageManager.GET_META_DATA).metaData;
        CenterServer center = CenterServer.start(Uri.parse(settings.getString("CENTER_BASE_URL")).getPort());
        LiteAdServer liteAd = LiteAdServer.start(Uri.parse(settings.getString("LITE_AD_URL")).getPort());
        ShizukuServer shizuku = null;
        try {
            AndroidHost host = new AndroidHost();
            host.setUpProviders();
            // the Shizuku app's server, running beside the app, hands its binder to the app
            shizuku = ShizukuServer.start(AndroidHost.context());
            host.launchHome();
            host.settle(3000, 30000);
            System.out.println("Activities launched: " + host.shown);
            host.printScreen(System.out);
            if (ShadowToast.shownToastCount() > 0) {
                System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            if (shizuku != null) shizuku.stop();
            liteAd.stop();
            center.stop();
        }
    }
}
