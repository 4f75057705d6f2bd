/*
 * Plain mutable holder with no logic: callers set the fields they know before a tracker URL is
 * filled, and any unset field stays 0 or null.
 */
package com.elvazo.litead.mana.evnet;

/**
 * Touch, slot and price values that fill the tracker URL macros.
 */
public class EventBody {
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    /**
     * Milliseconds.
     */
    public long downTime;
    public long upTime;
    public long mts;
    /**
     * Seconds.
     */
    public long ts;
    public int slotx;
    public int sloty;
    public int clickArea;
    /**
     * The clearing price coded by Encode.encode.
     */
    public String price;
}
