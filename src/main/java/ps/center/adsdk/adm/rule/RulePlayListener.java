/*
 * Single-method callback with no result, called when the rule ends.
 */
package ps.center.adsdk.adm.rule;

/**
 * 场景规则结束（或被跳过）时回调，调用方继续自己的流程。
 */
public interface RulePlayListener {
    void onSuccess();
}
