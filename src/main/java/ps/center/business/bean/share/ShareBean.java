/*
 * Holds the share title, description, link and image as sent.
 */
package ps.center.business.bean.share;

/**
 * The invite link to share ({@code ConfigUrls.share}).
 */
public class ShareBean {
    public String title;
    public String desc;
    public String url;
    public String img;
}
