/*
 * Empty subclass; WeChat SDK finds it under wxapi, behavior all inherited.
 */
package com.peltenor.gamesight.wxapi;

import ps.center.application.pay.wxapi.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

}
