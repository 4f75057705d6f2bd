/*
 * Holds the location section, sent under the form's geo key. Gson writes each non-null field under
 * its own name.
 */
package com.elvazo.litead.request.bodys;

public class GeoBody {
    /**
     * A Float keeps about seven significant digits, so coordinates with more decimals lose their
     * last digits. Being boxed, an unknown position is omitted rather than sent as 0.0.
     */
    public Float lon;
    public Float lat;
    public String country;
    public String region;
    public String city;
    /**
     * An integer code chosen by the caller; nothing here checks its value.
     */
    public Integer type;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Float getLat() {
        return lat;
    }

    public Float getLon() {
        return lon;
    }

    public String getRegion() {
        return region;
    }

    public Integer getType() {
        return type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public void setLon(Float lon) {
        this.lon = lon;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
