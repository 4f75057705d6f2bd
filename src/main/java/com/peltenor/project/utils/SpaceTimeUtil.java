/*
 * Throttles actions using a single static timestamp that all callers share. A call returns true,
 * and resets the timestamp, only when more than the given number of milliseconds has passed since
 * the last true result. For example, with time 500 and the last true at 1000, a call at 1300
 * returns false and a call at 1600 returns true.
 */
package com.peltenor.project.utils;

public class SpaceTimeUtil {
    public static long lastTime;
    public static boolean getIsSpaceTime(long time) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > time) {
            lastTime = currentTime;
            return true;
        } else {
            return false;
        }
    }
}
