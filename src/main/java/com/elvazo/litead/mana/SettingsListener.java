/*
 * Host-side source of device identifiers and app details; the SDK gets each value only by calling
 * the matching method here.
 */
package com.elvazo.litead.mana;

/**
 * Device and app values the host app hands to the SDK. Each method returns the raw value, or null
 * when it is unknown; the loaders send null as "" and a non-null value with its MD5.
 */
public interface SettingsListener {
    String androidId();

    String appName();

    String appVersion();

    String getUa();

    String imei();

    String imsi();

    String mac();

    String oaid();
}
