package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

/** Stand-in for the Baidu (百青藤) mobads SDK: what every loaded Baidu ad has: its ecpm level and the bidding reports (recorded). */
public abstract class BaiduAd {
    protected String ecpmLevel;
    public LinkedHashMap<String, Object> biddingReport;
    public Boolean biddingWon;

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void biddingSuccess(LinkedHashMap<String, Object> map, BiddingListener listener) {
        report(true, map, listener);
    }

    public void biddingFail(LinkedHashMap<String, Object> map, BiddingListener listener) {
        report(false, map, listener);
    }

    /**
     * Only records the report here; nothing is sent to Baidu.
     */
    private void report(boolean won, LinkedHashMap<String, Object> map, BiddingListener listener) {
        biddingWon = won;
        biddingReport = map;
        if (listener != null) listener.onBiddingResult(true, "", map);
    }
}
