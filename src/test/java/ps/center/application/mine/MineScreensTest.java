/*
 * Drives the Mine section's screens under Robolectric against a CenterServer that start() opens
 * with a guest session and loaded config. Each test starts a page through its static
 * start(Activity) from a bare host activity. launched then turns the recorded intent into the real
 * activity, so the page goes through its normal lifecycle. Submissions are checked where they end
 * up, in server.feedbacks, once idleUntil has run the main looper until the page finishes. The
 * about page is checked through the intent it starts, and the service dialog through the
 * clipboard.
 */
package ps.center.application.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.center.application.mine.MineTestSupport.idleUntil;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import centerserver.CenterServer;
import ps.center.business.BusinessConstant;
import ps.center.utils.Save;
import ps.center.views.activity.webview.NativeWebActivity;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Opened in start and closed in stop around every test; submitted feedback is read back from
     * its feedbacks list.
     */
    private CenterServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = MineTestSupport.startWithGuest();
        // A bare Activity serves only as the caller whose started intents its shadow records.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Starts the activity the way its start(Activity) asked for. */
    private <T extends Activity> T launched(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each launched call takes the
        // next one. It returns null if nothing was started, and the next line then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void feedbackTakesATypeAndReachesTheServer() {
        FeedbackActivity.start(activity);
        FeedbackActivity page = launched(FeedbackActivity.class);

        page.binding.editV.setText("准星不显示");
        // Text without a type must be refused with the choose-type toast; idleUntil fails the test
        // if that toast never shows within 10 s.
        page.binding.submit.performClick();
        idleUntil(() -> "请选择反馈类型".equals(ShadowToast.getTextOfLatestToast()));

        page.binding.messageType.performClick();
        // The type picker is the latest shown dialog. Its item1 is "功能异常": the asserts check that
        // it closes the dialog and shows that type on the page.
        FeedbackActivity.FeedbackTypeDialog types = (FeedbackActivity.FeedbackTypeDialog) ShadowDialog.getLatestDialog();
        types.binding.item1.performClick();
        assertFalse(types.isShowing());
        assertEquals("功能异常", page.binding.feedbackType.getText().toString());
        page.binding.phoneEdit.setText("13800138000");

        page.binding.submit.performClick();
        // The page finishes only after the submit has been handled, so waiting for isFinishing
        // also means the entry is in server.feedbacks.
        idleUntil(page::isFinishing);
        Map<String, String> sent = server.feedbacks.get(0);
        assertEquals("功能异常", sent.get("type"));
        assertEquals("准星不显示", sent.get("content"));
        assertEquals("13800138000", sent.get("phone"));
        // The uid sent must be the one the guest login saved, read back with 0 as the fallback.
        assertEquals(String.valueOf(Save.instance.getLong("uid", 0)), sent.get("uid"));
    }

    @Test
    public void complaintIsSentAsItsOwnType() {
        ComplaintActivity.start(activity);
        ComplaintActivity page = launched(ComplaintActivity.class);
        page.binding.editV.setText("广告");
        // With only the object field filled, the complaint is refused with a toast and nothing is
        // sent.
        page.binding.submit.performClick();
        idleUntil(() -> "请填写投诉对象和投诉内容".equals(ShadowToast.getTextOfLatestToast()));

        page.binding.editV1.setText("广告太多");
        page.binding.submit.performClick();
        idleUntil(page::isFinishing);
        // Complaints land in the same feedbacks list as feedback and are told apart only by their
        // fixed type.
        assertEquals("投诉举报", server.feedbacks.get(0).get("type"));
        assertEquals("广告太多", server.feedbacks.get(0).get("content"));
    }

    @Test
    public void aboutPageOpensTheConfiguredAgreements() {
        MoreSettingActivity.start(activity);
        MoreSettingActivity page = launched(MoreSettingActivity.class);
        // The version line on the about page must end with the app's version.
        assertTrue(page.binding.beianInfo.getText().toString().endsWith("v1.0.0"));
        // item2 is the privacy-policy entry. Its url extra must match the config loaded in start,
        // and its title must be "隐私政策".
        page.binding.item2.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(NativeWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals(BusinessConstant.getConfig().standard_conf.agreement_content.func.privacy_policy, web.getStringExtra("url"));
    }

    @Test
    public void serviceDialogCopiesTheNumber() {
        ServiceDialog dialog = new ServiceDialog(activity, "400-000-0000");
        dialog.show();
        // The number given to the constructor is shown and copied exactly. The copy click also
        // closes the dialog.
        assertEquals("400-000-0000", dialog.binding.content.getText().toString());
        dialog.binding.submitLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-000-0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }
}
