/*
 * Tests the update dialog opened by AppUpdateManager.show, with the CenterServer serving the file
 * at LINK and a port with no listener making the download fail. The external storage root is set
 * two levels above VersionUpDataDialog.downloadDir so the downloaded file lies where the
 * FileProvider can share it. downloadAndInstall taps the update button and waits for the install
 * Intent. The tests check its type, its content URI and that the bytes match what the server
 * serves, and how a forced update and a failed download change the dialog.
 */
package ps.center.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.center.application.mine.MineTestSupport.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import centerserver.CenterServer;
import ps.center.application.R;

@RunWith(RobolectricTestRunner.class)
public class MineAppUpdateTest {

    /**
     * Served by the CenterServer started in start.
     */
    private static final String LINK = "http://127.0.0.1:18080/static/update.apk";
    /** Nothing listens there: the download fails. */
    private static final String DEAD_LINK = "http://127.0.0.1:1/update.apk";
    private CenterServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = CenterServer.start(CenterServer.DEFAULT_PORT);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // one external storage root, as on a device (Robolectric keeps the public directories
        // apart from it)
        ShadowEnvironment.setExternalStorageDirectory(new File(VersionUpDataDialog.downloadDir).getParentFile().getParentFile().toPath());
    }

    @After
    public void stop() {
        server.stop();
    }

    private static byte[] read(InputStream in) throws Exception {
        // The stream is closed once all its bytes have been read.
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }

    /** Taps "update" and waits for the install request; returns it. */
    private Intent downloadAndInstall(VersionUpDataDialog dialog) {
        dialog.findViewById(R.id.tv_btn).performClick();
        Intent[] install = new Intent[1];
        // The assignment inside the condition keeps the first started activity found, so the loop
        // exits holding the install Intent.
        idleUntil(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return install[0];
    }

    @Test
    public void theUpdateIsDownloadedFromTheLinkAndInstalledThroughTheFileProvider() throws Exception {
        AppUpdateManager.show(activity, false, LINK, "发现新版本", "1.修复已知问题");
        VersionUpDataDialog dialog = (VersionUpDataDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancle).getVisibility());

        Intent install = downloadAndInstall(dialog);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The MIME type used for installing a package archive.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The authority is the package name plus ".fileprovider", so the file is handed over as a
        // content URI, not a file path.
        assertEquals(activity.getPackageName() + ".fileprovider", install.getData().getAuthority());
        byte[] served = read(new URL(LINK).openStream());
        // Reading through the content resolver gives exactly the bytes fetched from LINK directly.
        assertArrayEquals(served, read(activity.getContentResolver().openInputStream(install.getData())));

        // a download cancelled once does not stop the next one
        dialog.findViewById(R.id.tv_cancle_a).performClick();
        AppUpdateManager.show(activity, false, LINK, "发现新版本", "");
        VersionUpDataDialog again = (VersionUpDataDialog) ShadowDialog.getLatestDialog();
        // The second dialog downloads and asks to install again.
        assertEquals(Intent.ACTION_VIEW, downloadAndInstall(again).getAction());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        AppUpdateManager.show(activity, true, DEAD_LINK, "发现新版本", "");
        VersionUpDataDialog dialog = (VersionUpDataDialog) ShadowDialog.getLatestDialog();
        // A forced update hides both cancel buttons, and back leaves the dialog showing.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancle).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancle_a).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // a failed download brings the update button back, to try again
        dialog.findViewById(R.id.tv_btn).performClick();
        // After the failure ll_before, which holds the update button, is shown again, ll_after
        // stays hidden and a toast reports the failure.
        idleUntil(() -> dialog.findViewById(R.id.ll_before).getVisibility() == View.VISIBLE);
        assertEquals("下载失败~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_after).getVisibility());
    }
}
