/*
 * Handles the result of a verification-code request: success starts the 60-second resend countdown
 * on the owning dialog, and an error toasts the server message unless its code is 200 or 0.
 */
package ps.center.application.login;

import ps.center.library.http.base.Result;
import ps.center.utils.ToastUtils;

public class SendCodeCallback extends Result<Object> {
    public final LoginNumberDialog dialog;

    public SendCodeCallback(LoginNumberDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void err(int code, String msg) {
        if (!(code == 200 || code == 0)) {
            ToastUtils.show(dialog.getContext(), msg);
        }
    }

    @Override
    public void success(Object t) {
        dialog.timer = new SendCodeTimer(SendCodeCallback.this, 60000L, 1000L).start();
    }
}
