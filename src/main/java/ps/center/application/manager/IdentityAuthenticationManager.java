/*
 * A singleton runs real-name verification. getStatus either shows a toast saying it is already
 * done, or opens IdentityAuthenticationDialog, whose callback sends the name and ID number to
 * BusHttp.common().identityAuthentication. Only a positive result stores the values, closes the
 * dialog and sends change 1. A negative result or a request error only shows a toast and leaves
 * the dialog open for another try.
 */
package ps.center.application.manager;

import android.content.Context;

import ps.center.application.dialog.IdentityAuthenticationDialog;
import ps.center.business.bean.common.IdentityAuthentication;
import ps.center.business.http.base.BusHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeManager;

/**
 * 实名认证: a user already checked is told so; otherwise the identity dialog takes name and ID
 * number, the centre server checks them, and a passed check is kept (Save id_card_name,
 * id_card_number, IdentityAuthenticationStatus) and announced as data change 1.
 */
public class IdentityAuthenticationManager {

    private static final IdentityAuthenticationManager instance = new IdentityAuthenticationManager();

    public static IdentityAuthenticationManager get() {
        return instance;
    }

    public void getStatus(Context context) {
        if (Save.instance.getBoolean("IdentityAuthenticationStatus", false)) {
            ToastUtils.show(context, "您已完成实名认证");
            return;
        }
        // A one-element array lets the lambda below reach the dialog it is passed into, because
        // that dialog is not yet assigned when the lambda is created.
        IdentityAuthenticationDialog[] dialog = new IdentityAuthenticationDialog[1];
        dialog[0] = new IdentityAuthenticationDialog(context, nameAndIdCard -> {
            // The dialog hands over {name, idCard} as an Object: index 0 is the name and index 1
            // the ID number.
            String[] identity = (String[]) nameAndIdCard;
            BusHttp.common().identityAuthentication(identity[0], identity[1], new Result<IdentityAuthentication>() {
                @Override
                public void success(IdentityAuthentication data) {
                    if (!data.isAuthentication()) {
                        ToastUtils.show(context, "认证失败，请检查姓名和身份证号");
                        return;
                    }
                    Save.instance.put("id_card_name", identity[0]);
                    Save.instance.put("id_card_number", identity[1]);
                    Save.instance.put("IdentityAuthenticationStatus", true);
                    // The dialog is dismissed only after all three values are saved, so anything
                    // reacting to change 1 sees the stored status.
                    dialog[0].dismiss();
                    ToastUtils.show(context, "实名认证成功");
                    DataChangeManager.get().change(1, "");
                }

                @Override
                public void err(int code, String msg) {
                    ToastUtils.show(context, "认证失败：" + msg);
                }
            });
        });
        dialog[0].show();
    }
}
