/*
 * Calls onResp on the two WeChat entry activities directly with built responses and records what
 * DataChangeManager broadcasts. The lambda turns each change into "id:data", so the final list
 * checks both the ids and their payloads in order. The callback is removed in finally, so it stops
 * receiving events even when an assertion fails.
 */
package ps.center.application.pay.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltenor.gamesightd.wxapi.WXEntryActivity;
import com.peltenor.gamesightd.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;

/**
 * The app's WeChat entry activities (in the applicationId's wxapi package) as the WeChat SDK calls
 * them back: the auth code goes out as event 2, a pay result as 5 (paid) or 6 (not paid).
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryEventsTest {

    @Test
    public void entryActivitiesHandTheResultsOnAsEvents() {
        List<String> events = new ArrayList<>();
        DataChangeCallBack callBack = (id, data) -> events.add(id + ":" + data);
        DataChangeManager.get().registerChangCallBack(callBack);
        try {
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = "auth-code-1";
            entry.onResp(auth);
            // A denied auth must send nothing: the expected list holds only one event 2.
            SendAuth.Resp denied = new SendAuth.Resp();
            denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            entry.onResp(denied);
            // The activity is finishing after handling the responses.
            assertTrue(entry.isFinishing());

            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp paid = new PayResp();
            paid.errCode = BaseResp.ErrCode.ERR_OK;
            pay.onResp(paid);
            PayResp cancelled = new PayResp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            pay.onResp(cancelled);
            assertTrue(pay.isFinishing());

            // "5:" and "6:" show that the pay events carry an empty string as data; a null would
            // print as "null".
            assertEquals(List.of("2:auth-code-1", "5:", "6:"), events);
        } finally {
            DataChangeManager.get().unregisterChangCallBack(callBack);
        }
    }
}
