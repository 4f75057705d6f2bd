/*
 * Counts down the resend cooldown, showing the remaining seconds on the dialog's send button each
 * tick, then restores the button and clears the dialog's timer field.
 */
package ps.center.application.login;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

public class SendCodeTimer extends CountDownTimer {
    public final SendCodeCallback callback;

    public SendCodeTimer(SendCodeCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        // After the countdown the button is shown again, whatever the phone field holds.
        callback.dialog.binding.sendCode.setVisibility(View.VISIBLE);
        callback.dialog.binding.sendCode.setText("发送验证码");
        // Clearing this field is what lets requestPhoneCode send a code again.
        callback.dialog.timer = null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 45300 ms left shows 45.
        callback.dialog.binding.sendCode.setText("重新发送("+(millisUntilFinished/1000)+")");
    }
}
