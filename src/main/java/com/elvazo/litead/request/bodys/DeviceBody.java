/*
 * Holds the device section of the request, sent under the form's device key. Gson writes every
 * field under its exact Java name, so the mix of camelCase and snake_case keys is what the server
 * receives, and renaming a field changes the wire format. All fields except ost and device_type
 * start null and are left out of the JSON until set. The accessors only read and write the public
 * fields.
 */
package com.elvazo.litead.request.bodys;

public class DeviceBody {
    /**
     * Every numeric field is boxed, so an unknown value is omitted rather than sent as 0.
     */
    public Integer screenWidth;
    public Integer screenHeight;
    public Integer ppi;
    /**
     * The only floating-point field, so a density like 2.75 keeps its fraction; the other screen
     * values are whole numbers.
     */
    public Double screen_density;
    public Integer screen_orientation;
    public String user_agent;
    public String oaid;
    public String appstoreVersion;
    /**
     * Each *_md5 field is an independent string. Nothing in this class computes it from the
     * matching plain field, so callers who want both must set both.
     */
    public String oaid_md5;
    public String imei_md5;
    public String mac_md5;
    public String androidId_md5;
    /**
     * This and the other time-like fields are Strings, so they go out as JSON strings, e.g. "123"
     * rather than 123.
     */
    public String mb_time;
    public String update_mark;
    public String hwoaid;
    public String hwclientTime;
    /**
     * Declared as a String rather than a Boolean, so the server receives whatever text the caller
     * sets.
     */
    public String hwisTrackingEnabled;
    public String hwverCodeOfHms;
    public String hwverCodeOfAG;
    public String syscompilingtime;
    public String romversion;
    public String startup_time;
    public String elapsetime;
    public String paid;
    /**
     * Defaults to 2 and is sent even if never set; only setOst(null) removes it from the JSON.
     */
    public Integer ost = 2;
    public String osv;
    public String make;
    public String model;
    public String language;
    public String country_code;
    public String local_tz_name;
    /**
     * Defaults to 1 under the same rule as ost: it is present in every request unless replaced or
     * set to null.
     */
    public Integer device_type = 1;
    public String phone_name;
    public String brand;
    /**
     * The plain identifier fields from here down sit beside their *_md5 counterparts above; the
     * caller decides which of them to fill.
     */
    public String mac;
    public String android_id;
    public String imei;
    public String imsi;
    public String boot_mark;

    /**
     * These getters and the setters below are plain pass-throughs with no check or conversion.
     * Gson reads the fields directly, not through these methods.
     */
    public String getAndroidId_md5() {
        return androidId_md5;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public String getAppstoreVersion() {
        return appstoreVersion;
    }

    public String getBoot_mark() {
        return boot_mark;
    }

    public String getBrand() {
        return brand;
    }

    public String getCountry_code() {
        return country_code;
    }

    public Integer getDevice_type() {
        return device_type;
    }

    public String getElapsetime() {
        return elapsetime;
    }

    public String getHwclientTime() {
        return hwclientTime;
    }

    public String getHwisTrackingEnabled() {
        return hwisTrackingEnabled;
    }

    public String getHwoaid() {
        return hwoaid;
    }

    public String getHwverCodeOfAG() {
        return hwverCodeOfAG;
    }

    public String getHwverCodeOfHms() {
        return hwverCodeOfHms;
    }

    public String getImei() {
        return imei;
    }

    public String getImei_md5() {
        return imei_md5;
    }

    public String getImsi() {
        return imsi;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocal_tz_name() {
        return local_tz_name;
    }

    public String getMac() {
        return mac;
    }

    public String getMac_md5() {
        return mac_md5;
    }

    public String getMake() {
        return make;
    }

    public String getMb_time() {
        return mb_time;
    }

    public String getModel() {
        return model;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOaid_md5() {
        return oaid_md5;
    }

    public Integer getOst() {
        return ost;
    }

    public String getOsv() {
        return osv;
    }

    public String getPaid() {
        return paid;
    }

    public String getPhone_name() {
        return phone_name;
    }

    public Integer getPpi() {
        return ppi;
    }

    public String getRomversion() {
        return romversion;
    }

    public Integer getScreenHeight() {
        return screenHeight;
    }

    public Integer getScreenWidth() {
        return screenWidth;
    }

    public Double getScreen_density() {
        return screen_density;
    }

    public Integer getScreen_orientation() {
        return screen_orientation;
    }

    public String getStartup_time() {
        return startup_time;
    }

    public String getSyscompilingtime() {
        return syscompilingtime;
    }

    public String getUpdate_mark() {
        return update_mark;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setAndroidId_md5(String androidId_md5) {
        this.androidId_md5 = androidId_md5;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setAppstoreVersion(String appstoreVersion) {
        this.appstoreVersion = appstoreVersion;
    }

    public void setBoot_mark(String boot_mark) {
        this.boot_mark = boot_mark;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    /**
     * Passing null removes the default 1 from the serialized request.
     */
    public void setDevice_type(Integer device_type) {
        this.device_type = device_type;
    }

    public void setElapsetime(String elapsetime) {
        this.elapsetime = elapsetime;
    }

    public void setHwclientTime(String hwclientTime) {
        this.hwclientTime = hwclientTime;
    }

    public void setHwisTrackingEnabled(String hwisTrackingEnabled) {
        this.hwisTrackingEnabled = hwisTrackingEnabled;
    }

    public void setHwoaid(String hwoaid) {
        this.hwoaid = hwoaid;
    }

    public void setHwverCodeOfAG(String hwverCodeOfAG) {
        this.hwverCodeOfAG = hwverCodeOfAG;
    }

    public void setHwverCodeOfHms(String hwverCodeOfHms) {
        this.hwverCodeOfHms = hwverCodeOfHms;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImei_md5(String imei_md5) {
        this.imei_md5 = imei_md5;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocal_tz_name(String local_tz_name) {
        this.local_tz_name = local_tz_name;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMac_md5(String mac_md5) {
        this.mac_md5 = mac_md5;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setMb_time(String mb_time) {
        this.mb_time = mb_time;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOaid_md5(String oaid_md5) {
        this.oaid_md5 = oaid_md5;
    }

    /**
     * Passing null drops the default 2 from the serialized request.
     */
    public void setOst(Integer ost) {
        this.ost = ost;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public void setPhone_name(String phone_name) {
        this.phone_name = phone_name;
    }

    public void setPpi(Integer ppi) {
        this.ppi = ppi;
    }

    public void setRomversion(String romversion) {
        this.romversion = romversion;
    }

    public void setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(Integer screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Any Double is accepted, including NaN. With default settings Gson throws when it serializes
     * NaN or infinity, and run() then reports error code 0.
     */
    public void setScreen_density(Double screen_density) {
        this.screen_density = screen_density;
    }

    public void setScreen_orientation(Integer screen_orientation) {
        this.screen_orientation = screen_orientation;
    }

    public void setStartup_time(String startup_time) {
        this.startup_time = startup_time;
    }

    public void setSyscompilingtime(String syscompilingtime) {
        this.syscompilingtime = syscompilingtime;
    }

    public void setUpdate_mark(String update_mark) {
        this.update_mark = update_mark;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }
}
