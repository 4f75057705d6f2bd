/*
 * Describes the impression being requested, nested under the form's imp key, with an optional
 * video block and an optional natives block. Nothing here enforces which one is set; Gson
 * serializes both when both are non-null.
 */
package com.elvazo.litead.request.bodys;

public class ImpBody {
    public String id;
    public String tagid;
    /**
     * An Integer rather than a boolean, so the flag goes out as a number and is absent when null.
     */
    public Integer dplink;
    public VideoBody video;
    public NativesBody natives;

    public Integer getDplink() {
        return dplink;
    }

    public String getId() {
        return id;
    }

    public NativesBody getNatives() {
        return natives;
    }

    public String getTagid() {
        return tagid;
    }

    public VideoBody getVideo() {
        return video;
    }

    public void setDplink(Integer dplink) {
        this.dplink = dplink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNatives(NativesBody natives) {
        this.natives = natives;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public void setVideo(VideoBody video) {
        this.video = video;
    }
}
