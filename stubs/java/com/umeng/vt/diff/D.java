package com.umeng.vt.diff;

/**
 * Stand-in for the outside bean {@code com.umeng.vt.diff.D}: the Gson target of the channel
 * payload in {@code ps.center.application.config.Settings}. Nothing in the code reads its fields,
 * so it declares none.
 */
public class D {
}
