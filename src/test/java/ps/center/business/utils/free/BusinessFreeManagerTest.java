/*
 * Tests FreeManager's gate, which runs a feature through success for VIP users or while free uses
 * or free time remain, and otherwise calls notFree. setUp maps the "init" object of the centre
 * config JSON to AppConfig, installs it in BusinessConstant, sets a plain User and builds an
 * Activity to host the free-use dialog. Each gate decision is appended to calls, so tests compare
 * the order of success and notFree. receive asks FreeManager for a trial and returns the status
 * its listener reported.
 */
package ps.center.business.utils.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ps.center.application.manager.freeTry.AutoReceiveFreeTry;
import ps.center.business.BusinessConstant;
import ps.center.business.CheckParameter;
import ps.center.business.bean.config.AppConfig;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;

/**
 * The free-use gate: VIP or free use left lets a feature run, otherwise the paywall (notFree).
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessFreeManagerTest {

    private final List<String> calls = new ArrayList<>();
    private final FreeManager.UsFreeListener<Object> listener = new FreeManager.UsFreeListener<Object>() {
        @Override
        public void success(Object o) {
            calls.add("success");
        }

        @Override
        public void notFree() {
            calls.add("notFree");
        }
    };
    private Activity activity;
    private AppConfig config;

    @Before
    public void setUp() throws Exception {
        String json = new String(Files.readAllBytes(new File("stubs/server/centerserver/center-config.json").toPath()), "UTF-8");
        // Only the "init" object of the file is mapped to AppConfig.
        config = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("init"), AppConfig.class);
        BusinessConstant.config = config;
        // A new User is not VIP, so the gate depends only on free uses or free time.
        CenterConstant.setUser(new User());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private FreeReceiveStatus receive() {
        FreeReceiveStatus[] got = new FreeReceiveStatus[1];
        FreeManager.get().receiveFreeUser(new FreeManager.ReceiveFreeVipListener() {
            @Override
            public void receiveFreeUserErr(FreeReceiveStatus status) {
                got[0] = status;
            }

            @Override
            public void receiveFreeUserSuccess(FreeReceiveStatus status) {
                got[0] = status;
            }
        });
        // Read straight after the call, so this relies on the listener being invoked
        // synchronously; otherwise it returns null.
        return got[0];
    }

    @Test
    public void freeUsesAreSpentThroughTheDialogThenThePaywall() {
        // Before any trial has been received, the gate calls notFree and shows no dialog.
        FreeManager.get().us(activity, listener);
        assertEquals("[notFree]", calls.toString());

        // the start's auto trial gives the config's 3 free uses
        new AutoReceiveFreeTry(config).execute();
        assertTrue(FreeManager.get().isFreeUser());
        assertEquals("1", FreeManager.get().getHttpHeaderToIsTrial());
        // Each use shows the count dialog with the uses left (3, 2, then 1 for i = 0, 1, 2);
        // confirming spends one and calls success.
        for (int i = 0; i < 3; i++) {
            FreeManager.get().us(activity, listener);
            FreeManager.FreeNumDialog dialog = (FreeManager.FreeNumDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.binding.desc.getText().toString().contains((3 - i) + "次"));
            dialog.binding.submit.performClick();
        }
        // After three uses the user is no longer free, the next use is refused, and a further
        // receive reports FREE_RECEIVE_OVER.
        assertFalse(FreeManager.get().isFreeUser());
        FreeManager.get().us(activity, listener);
        assertEquals("[notFree, success, success, success, notFree]", calls.toString());
        assertEquals(FreeReceiveStatus.FREE_RECEIVE_OVER, receive());
    }

    @Test
    public void closingTheDialogSpendsNothing() {
        receive();
        FreeManager.get().us(activity, listener);
        ((FreeManager.FreeNumDialog) ShadowDialog.getLatestDialog()).binding.returnBtn.performClick();
        FreeManager.get().us(activity, listener);
        assertTrue(((FreeManager.FreeNumDialog) ShadowDialog.getLatestDialog()).binding.desc.getText().toString().contains("3次"));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void vipPassesAndCannotReceive() {
        User vip = new User();
        vip.isVip = true;
        CenterConstant.setUser(vip);
        FreeManager.get().us(activity, listener);
        assertEquals("[success]", calls.toString());
        // VIP goes straight to success with no dialog, cannot receive a trial, and the money
        // header reads "1".
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(FreeReceiveStatus.VIP_NOT_CAN_RECEIVE, receive());
        assertEquals("1", FreeManager.get().getHttpHeaderToMoney());
    }

    @Test
    public void freeTimeLetsUseUntilItEndsAndTellsTheListeners() {
        // Switches the trial to free time with counted uses off, so a use passes without a dialog.
        config.standard_conf.free_control.func.free_time_sw = "1";
        config.standard_conf.free_control.func.free_num_sw = "0";
        List<String> over = new ArrayList<>();
        FreeManager.get().registerFreeTimeOverListener(() -> over.add("over"));
        assertEquals(FreeReceiveStatus.RECEIVE_SUCCESS, receive());
        FreeManager.get().us(activity, listener);
        assertNull(ShadowDialog.getLatestDialog());

        // 31 minutes is past the end of the free time, which is what makes the over listener fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        // the looper's clock moved; the wall clock the trial start is kept in moves with it
        Save.instance.put("free_start_time", Save.instance.getLong("free_start_time", 0) - 31 * 60_000L);
        assertEquals("[over]", over.toString());
        FreeManager.get().us(activity, listener);
        // The use during the free time succeeded; the one after it ends is refused.
        assertEquals("[success, notFree]", calls.toString());
    }

    @Test
    public void checkParameterNamesTheMissingField() {
        // Each missing field is reported on its own line by its path from AppConfig, with list
        // entries shown by index.
        assertNull(CheckParameter.getInstance().fullReException(config));
        config.standard_conf.free_control.func.free_num = null;
        config.standard_conf.guide_page.func.guide_with_type.get(1).data = null;
        assertEquals("AppConfig.standard_conf.free_control.func.free_num 缺失\n"
                        + "AppConfig.standard_conf.guide_page.func.guide_with_type[1].data 缺失",
                CheckParameter.getInstance().fullReException(config));
    }
}
