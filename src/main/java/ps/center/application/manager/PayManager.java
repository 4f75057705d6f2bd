/*
 * Fetches the pay page from the centre server and, when it has at least one group, opens
 * PayActivity with the source and up to four of those groups packed into a JumpPayBeans. Between
 * the fetch and the launch, the static payCustomListener is asked whether to go on, and it stops
 * the launch by returning false. PayActivity later calls the listener's other hooks. Each go()
 * sends one request and starts at most one activity. A missing, empty or failed page only shows a
 * toast.
 */
package ps.center.application.manager;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import ps.center.application.config.evnet.PayCustomAbsListener;
import ps.center.application.config.evnet.PayCustomListener;
import ps.center.application.pay.JumpPayBeans;
import ps.center.application.pay.PayActivity;
import ps.center.centerinterface.bean.PayPage;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;
import ps.center.utils.ToastUtils;

/**
 * Opens the paywall: fetches the pay page from the centre, hands its groups (JumpPayBeans) to
 * PayActivity. The hooks of payCustomListener run around the pay screen.
 */
public class PayManager {

    /* 支付页面的业务回调，默认不做任何处理 */
    public static PayCustomAbsListener payCustomListener = new PayCustomListener() {
    };

    /**
     * Used only when the response arrives, after go() has returned, both as the Intent's context
     * and as the activity that starts PayActivity.
     */
    public final Activity activity;
    public final String source;
    public final int type;

    public PayManager(Activity activity, String source, int type) {
        this.activity = activity;
        this.source = source;
        this.type = type;
    }

    public void go() {
        CenterHttp.get().getPayPage(new Result<PayPage>() {
            @Override
            public void success(PayPage payPage) {
                // A null page, a null group list and an empty group list all count as a failure
                // and get the same toast as a network error.
                if (payPage == null || payPage.groups == null || payPage.groups.isEmpty()) {
                    ToastUtils.show("支付信息获取失败");
                    return;
                }
                if (!payCustomListener.readyDataOpenPayActivityBefore(source, payPage)) return;
                List<PayPage.GroupsBean> g = payPage.groups;
                // Groups 0 and 1 fill the first and second slots, and groups 2 and 3 fill the
                // third and fourth; the other four constructor slots are always null. With two
                // groups, for example, group() returns null for indexes 2 and 3.
                JumpPayBeans beans = new JumpPayBeans(group(g, 0), group(g, 1), null, null, group(g, 2), group(g, 3), null, null);
                Intent intent = new Intent(activity, PayActivity.class);
                intent.putExtra("source", source);
                intent.putExtra("payBeans", beans);
                activity.startActivity(intent);
            }

            @Override
            public void err(int code, String msg) {
                LogUtils.e("支付页面获取失败, code：%s, message:%s", code, msg);
                ToastUtils.show("支付信息获取失败");
            }
        });
    }

    /**
     * Bounds-checked lookup: an index past the end of the list gives null instead of throwing.
     */
    private static PayPage.GroupsBean group(List<PayPage.GroupsBean> groups, int i) {
        return i < groups.size() ? groups.get(i) : null;
    }
}
