/*
 * Delays another rule: execute parses delaySeconds, starts a one-shot CountDownTimer, and when it
 * finishes starts the wrapped rule if that rule is still open and allowed for the current user's
 * VIP state.
 */
package ps.center.adsdk.adm.rule.rule1;

import android.os.CountDownTimer;

import ps.center.adsdk.adm.rule.BaseRule;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.LogUtils;

/**
 * 计时结束后启动指定的规则。
 */
public class CountDownTimerRule {
    public final Scenes scenes;
    public CountDownTimer timer;
    public final String delaySeconds;//延迟时间，单位是秒
    public final BaseRule rule;

    public CountDownTimerRule(Scenes scenes, BaseRule rule, String delaySeconds) {
        this.scenes = scenes;
        this.rule = rule;
        this.delaySeconds = delaySeconds;
    }

    public void execute() {
        // The timer is never cleared, so after one successful start any further execute call on
        // this instance does nothing.
        if (timer != null) {
            return;
        }

        int delay;
        try {
            delay = Integer.parseInt(this.delaySeconds);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("场景：%s计时规则启动失败，时间字段设置的类型不是标准的整数，规则终止。", scenes.name());
            return;
        }
        // Example: "5" gives 5000 ms with 1000 ms ticks. The long literal keeps the product in
        // long, and a zero or negative delay finishes right after start().
        timer = new CountDownTimer(delay * 1000L, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // A null, closed or VIP-hidden rule just expires without starting anything.
                if (rule != null && !rule.isFinish() && (rule.vipShow() || !CenterConstant.getUser().isVip)) {
                    rule.startRule();
                }
            }
        };
        timer.start();
    }
}
