/*
 * The user record from getUserInfo, which CenterConstant keeps; isVip decides the paid and free
 * checks.
 */
package ps.center.centerinterface.bean;

/**
 * The signed-in user ({@code CenterHttp.getUserInfo}); {@code vip_time} is in seconds.
 */
public class User {
    public String uid;
    public String username;
    public String avatar;
    public boolean isVip;
    public long vip_time;
    //是否已登录（微信/手机号）
    public boolean isSign;
}
