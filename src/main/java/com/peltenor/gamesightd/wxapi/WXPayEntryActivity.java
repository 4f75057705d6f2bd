/*
 * Same empty pay entry subclass, placed under the gamesightd package's wxapi.
 */
package com.peltenor.gamesightd.wxapi;

import ps.center.application.pay.wxapi.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {

}
