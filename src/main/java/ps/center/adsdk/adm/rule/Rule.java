/*
 * Plain holder of a scene's rule type, current count and target count.
 */
package ps.center.adsdk.adm.rule;

/**
 * 一个场景的触发状态：触发方式、当前值、触发值。
 */
public class Rule {
    public RuleType ruleType;
    public int number;
    public int needNumber;
}
