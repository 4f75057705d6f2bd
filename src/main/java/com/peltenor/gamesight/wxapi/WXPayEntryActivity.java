/*
 * Empty subclass at the wxapi path; payment-result handling comes entirely from
 * BaseWXPayEntryActivity.
 */
package com.peltenor.gamesight.wxapi;

import ps.center.application.pay.wxapi.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {

}
