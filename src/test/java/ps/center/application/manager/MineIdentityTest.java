package ps.center.application.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ps.center.application.mine.MineTestSupport.idleUntil;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import centerserver.CenterServer;
import ps.center.application.dialog.IdentityAuthenticationDialog;
import ps.center.application.dialog.IdentityAuthenticationTipsDialog;
import ps.center.application.mine.MineTestSupport;
import ps.center.utils.Save;

@RunWith(RobolectricTestRunner.class)
public class MineIdentityTest {

    private CenterServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = MineTestSupport.startWithGuest();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String idWithCheckDigit(String first17) {
        // Builds an 18-character ID from 17 digits: each digit is multiplied by its weight, and
        // the sum mod 11 picks the check character from "10X98765432". For the number used below,
        // the weighted sum is 167, 167 mod 11 is 2, and index 2 gives 'X'.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * w[i];
        return first17 + "10X98765432".charAt(sum % 11);
    }

    /** Fills the identity dialog, submits and confirms in the tips dialog. */
    private void submit(IdentityAuthenticationDialog dialog, String name, String id) {
        dialog.binding.name.setText(name);
        dialog.binding.idCard.setText(id);
        dialog.binding.submit.performClick();
        IdentityAuthenticationTipsDialog tips = (IdentityAuthenticationTipsDialog) ShadowDialog.getLatestDialog();
        tips.binding.submit.performClick();
    }

    @Test
    public void aPassedCheckIsSavedAndNotAskedAgain() {
        IdentityAuthenticationManager.get().getStatus(activity);
        IdentityAuthenticationDialog dialog = (IdentityAuthenticationDialog) ShadowDialog.getLatestDialog();

        // a wrong number: the server says no, nothing is kept
        String id = idWithCheckDigit("11010519491231002");
        // The last character is replaced with '2' when it is '1' and with '1' otherwise, so it
        // never equals the valid check character; for the example above, 'X' becomes '1'.
        String wrong = id.substring(0, 17) + (id.charAt(17) == '1' ? '2' : '1');
        submit(dialog, "张三", wrong);
        idleUntil(() -> "认证失败，请检查姓名和身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertFalse(Save.instance.getBoolean("IdentityAuthenticationStatus", false));

        submit(dialog, "张三", id);
        // The dialog closes only after the server accepts the check.
        idleUntil(() -> !dialog.isShowing());
        assertEquals("张三", Save.instance.getString("id_card_name", ""));
        assertEquals(id, Save.instance.getString("id_card_number", ""));
        assertTrue(Save.instance.getBoolean("IdentityAuthenticationStatus", false));

        ShadowDialog.reset();
        IdentityAuthenticationManager.get().getStatus(activity);
        // With the pass flag saved, getStatus shows the toast and opens no dialog.
        idleUntil(() -> "您已完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
