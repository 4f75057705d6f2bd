package com.baidu.mobads.sdk.api;

import java.util.HashMap;

/** Stand-in for the Baidu (百青藤) mobads SDK: the answer to a bidding report. */
public interface BiddingListener {
    void onBiddingResult(boolean result, String msg, HashMap<String, Object> extra);
}
