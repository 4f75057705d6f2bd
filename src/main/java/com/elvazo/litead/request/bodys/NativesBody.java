/*
 * Holds the size and format limits for a native impression, sent under imp.natives. The exact w/h
 * pair and the wmin/wmax and hmin/hmax ranges are independent fields. Nothing here checks that a
 * minimum is at most its maximum or that w falls inside its range, so w=300 with wmax=200 is sent
 * as given.
 */
package com.elvazo.litead.request.bodys;

import java.util.List;

public class NativesBody {
    public Integer w;
    public Integer h;
    public Integer wmin;
    public Integer hmin;
    public Integer wmax;
    public Integer hmax;
    /**
     * setMimes stores the list by reference, so changes to the list after setMimes and before
     * serialization show up in the request.
     */
    public List<String> mimes;
    public Integer iamount;

    public Integer getH() {
        return h;
    }

    public Integer getHmax() {
        return hmax;
    }

    public Integer getHmin() {
        return hmin;
    }

    public Integer getIamount() {
        return iamount;
    }

    public List<String> getMimes() {
        return mimes;
    }

    public Integer getW() {
        return w;
    }

    public Integer getWmax() {
        return wmax;
    }

    public Integer getWmin() {
        return wmin;
    }

    public void setH(Integer h) {
        this.h = h;
    }

    public void setHmax(Integer hmax) {
        this.hmax = hmax;
    }

    public void setHmin(Integer hmin) {
        this.hmin = hmin;
    }

    public void setIamount(Integer iamount) {
        this.iamount = iamount;
    }

    public void setMimes(List<String> mimes) {
        this.mimes = mimes;
    }

    public void setW(Integer w) {
        this.w = w;
    }

    public void setWmax(Integer wmax) {
        this.wmax = wmax;
    }

    public void setWmin(Integer wmin) {
        this.wmin = wmin;
    }
}
