/*
 * Wraps the identity-check status in a boolean test.
 */
package ps.center.business.bean.common;

/**
 * Answer of the identity check ({@code CommonUrls.identityAuthentication}).
 */
public class IdentityAuthentication {
    //1 已认证
    public String status;

    /**
     * A null status or any value other than "1" counts as not verified.
     */
    public boolean isAuthentication() {
        return "1".equals(status);
    }
}
