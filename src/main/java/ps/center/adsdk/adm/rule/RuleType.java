/*
 * Scene trigger kinds; RuleOutput maps config codes 2, 3 and 1 onto COUNT, TIME and ECPM.
 */
package ps.center.adsdk.adm.rule;

public enum RuleType {
    COUNT, TIME, ECPM;

    public static RuleType[] allTypes() {
        return new RuleType[]{
                COUNT, TIME, ECPM
        };
    }
}
