/*
 * Holds the user section, sent under the form's user key. All four fields are optional and are
 * dropped from the JSON when null.
 */
package com.elvazo.litead.request.bodys;

public class UserBody {
    public String id;
    /**
     * A boxed Integer, so an unknown value is omitted instead of sent as 0.
     */
    public Integer yob;
    public String gender;
    public String keywords;

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getKeywords() {
        return keywords;
    }

    public Integer getYob() {
        return yob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setYob(Integer yob) {
        this.yob = yob;
    }
}
