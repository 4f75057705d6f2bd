/*
 * The session that create, WeChat login and code login return; CenterHttp.Session writes all three
 * fields to Save.
 */
package ps.center.centerinterface.bean;

/**
 * The session a create or login call answers; CenterHttp stores it in Save.
 */
public class CreateApp {
    public String uid;
    public String param;
    public String access_token;
}
