/*
 * Holds the app section of the request, nested under the form's app key. Gson writes each field
 * under its own name and skips null fields.
 */
package com.elvazo.litead.request.bodys;

public class AppBody {
    public String id;
    public String ver;
    public String name;
    public String bundle;
    /**
     * Sent under the key packages, separate from bundle; nothing in this class fills or links the
     * two.
     */
    public String packages;

    public String getBundle() {
        return bundle;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPackages() {
        return packages;
    }

    public String getVer() {
        return ver;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
