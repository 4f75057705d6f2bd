/*
 * Holds the current user for the whole process. getUser never returns null: it starts as an empty
 * User, and setUser turns null into a new one.
 */
package ps.center.centerinterface.constant;

import ps.center.centerinterface.bean.User;

/**
 * The user last fetched by CenterHttp.getUserInfo; an empty (non-VIP, not signed-in) user before.
 */
public class CenterConstant {

    private static User user = new User();

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        // Replacing the object, rather than editing it, means that callers holding the old User
        // keep the old values.
        CenterConstant.user = user == null ? new User() : user;
    }
}
