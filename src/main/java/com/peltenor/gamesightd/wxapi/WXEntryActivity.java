/*
 * Same empty WeChat entry subclass, placed under the gamesightd package's wxapi.
 */
package com.peltenor.gamesightd.wxapi;

import ps.center.application.pay.wxapi.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

}
