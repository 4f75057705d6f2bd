/*
 * Holds the top-level body of an ad request. NativeHttpRequest and SplashHttpRequest serialize it
 * with Gson, so each public field name becomes a JSON key and the nested Body objects become
 * nested JSON objects. Fields stay null until set, and Gson's default settings leave null fields
 * out of the JSON. The getters and setters only read and write the public fields, so code may use
 * either.
 */
package com.elvazo.litead.request.bodys;

public class AdRequestForm {
    public String id;
    public String version;
    public AppBody app;
    public DeviceBody device;
    public GeoBody geo;
    public NetworkBody network;
    public UserBody user;
    public ImpBody imp;
    /**
     * A boxed Integer, so an unset floor is left out of the request instead of being sent as 0.
     */
    public Integer bidfloor;

    public AppBody getApp() {
        return app;
    }

    public Integer getBidfloor() {
        return bidfloor;
    }

    public DeviceBody getDevice() {
        return device;
    }

    public GeoBody getGeo() {
        return geo;
    }

    public String getId() {
        return id;
    }

    public ImpBody getImp() {
        return imp;
    }

    public NetworkBody getNetwork() {
        return network;
    }

    public UserBody getUser() {
        return user;
    }

    public String getVersion() {
        return version;
    }

    public void setApp(AppBody app) {
        this.app = app;
    }

    public void setBidfloor(Integer bidfloor) {
        this.bidfloor = bidfloor;
    }

    public void setDevice(DeviceBody device) {
        this.device = device;
    }

    public void setGeo(GeoBody geo) {
        this.geo = geo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImp(ImpBody imp) {
        this.imp = imp;
    }

    public void setNetwork(NetworkBody network) {
        this.network = network;
    }

    public void setUser(UserBody user) {
        this.user = user;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
