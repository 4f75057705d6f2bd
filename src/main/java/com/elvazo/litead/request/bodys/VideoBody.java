/*
 * Holds the video limits for an impression, sent under imp.video. Like the other bodies, it holds
 * only data and plain accessors, and Gson skips its null fields.
 */
package com.elvazo.litead.request.bodys;

import java.util.List;

public class VideoBody {
    public Integer w;
    public Integer h;
    /**
     * The list is stored by reference, so changes to it before serialization appear in the
     * request.
     */
    public List<String> mimes;
    /**
     * minduration and maxduration are separate values with no check between them, so a pair like
     * 30 and 15 is sent unchanged.
     */
    public Integer minduration;
    public Integer maxduration;

    public Integer getH() {
        return h;
    }

    public Integer getMaxduration() {
        return maxduration;
    }

    public List<String> getMimes() {
        return mimes;
    }

    public Integer getMinduration() {
        return minduration;
    }

    public Integer getW() {
        return w;
    }

    public void setH(Integer h) {
        this.h = h;
    }

    public void setMaxduration(Integer maxduration) {
        this.maxduration = maxduration;
    }

    public void setMimes(List<String> mimes) {
        this.mimes = mimes;
    }

    public void setMinduration(Integer minduration) {
        this.minduration = minduration;
    }

    public void setW(Integer w) {
        this.w = w;
    }
}
