/*
 * Plain data holder for a native ad response. The top level has a code, an id and an ad type, then
 * a list of seatbid groups, and each group holds a list of bids. A bid carries its price, creative
 * text, icon, logo, images, an optional video, an optional app block and lists of tracking URLs.
 * There are no methods, and callers read the public fields directly.
 */
package com.elvazo.litead.response;

import java.util.List;

public class AdNativeAdResponse {

    public int code;
    public String id;
    public String adType;
    public List<SeatbidBean> seatbid;

    public static class SeatbidBean {
        public List<BidBean> bid;

        public static class BidBean {

            /**
             * The price is an int here; NativeAdView turns it into a string and passes it through
             * Encode before it goes into the event body.
             */
            public int price;
            public String nurl;
            public String deeplink;
            public String clickurl;
            public String desc;
            public String title;
            public VideoBean video;
            public int actionType;
            public AppBean app;
            public String icon;
            public String logo;
            public List<String> images;
            public List<String> showMurls;
            public List<String> clickMurls;
            public List<String> deeplinkSucc;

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
