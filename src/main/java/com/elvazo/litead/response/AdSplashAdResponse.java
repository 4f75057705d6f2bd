/*
 * Plain data holder for a splash ad response, nested like the native response: a code, an id and
 * an ad type at the top, then seatbid groups that each hold bids. Its bid type has the same fields
 * as the native bid except logo. Its VideoBean and AppBean have the same fields as their native
 * counterparts. All fields are public, and the class has no behaviour.
 */
package com.elvazo.litead.response;

import java.util.List;

public class AdSplashAdResponse {


    public int code;
    public String id;
    public String adType;
    public List<SeatbidBean> seatbid;

    public static class SeatbidBean {
        public List<BidBean> bid;

        public static class BidBean {
            public int price;
            public String nurl;
            public String deeplink;
            public String desc;
            public String title;
            public VideoBean video;
            public int actionType;
            public AppBean app;
            public List<String> images;
            public String clickurl;
            public List<String> showMurls;
            public List<String> clickMurls;
            public List<String> deeplinkSucc;
            public String icon;

            public static class VideoBean {
                public String url;
                public int duration;
                public int w;
                public int h;
            }

            public static class AppBean {
                public String permission;
                public String developer;
                public int size;
                public String bundle;
                public String name;
                public String appVersion;
                public String privacyPolicy;
                public String desc;
            }
        }
    }
}
