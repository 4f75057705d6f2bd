/*
 * Runs InstallCheck.check against the real app and against apps reporting another package name, so
 * that the wxapi callback classes it looks for are found or missed. A passing integration yields
 * null; otherwise each problem is one line ending in "\n".
 */
package ps.center.application.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** InstallCheck.check reports each missing piece of the SDK integration by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallCheckReportTest {

    private static Application appWithPackage(String packageName) {
        return new Application() {
            @Override
            public String getPackageName() {
                // Only the package name is overridden, which is what steers the lookup of the
                // wxapi callback classes.
                return packageName;
            }
        };
    }

    @Test
    public void theAppsOwnIntegrationPasses() {
        assertNull(InstallCheck.check(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void missingWeChatCallbackClassesAreNamed() {
        // No classes exist under this package, so both callback lookups fail.
        String report = InstallCheck.check(appWithPackage("com.example.nowx"));

        // Alipay and the phone-number SDK (2.13.7) load; only the WeChat callbacks are missing.
        assertEquals("未添加微信回调类，wxapi.WXEntryActivity 或者 wxapi.WXPayEntryActivity\n"
                + "微信api回调类未继承BaseEntry\n", report);
    }

    @Test
    public void callbacksNotExtendingTheBasesAreNamed() {
        // ps.center.application.exception.installcheck.wxapi holds test callbacks extending Activity.
        String report = InstallCheck.check(appWithPackage("ps.center.application.exception.installcheck"));

        // The test callbacks under this package extend Activity, so they are found but fail the
        // base-class check.
        assertEquals("微信回调类未继承BaseEntry\n", report);
    }
}
