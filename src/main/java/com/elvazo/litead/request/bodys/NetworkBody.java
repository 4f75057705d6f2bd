/*
 * Holds the network section, sent under the form's network key. connection_type and carrier are
 * numeric codes chosen by the caller, and ip and ipv6 are strings with no format check.
 */
package com.elvazo.litead.request.bodys;

public class NetworkBody {
    public Integer connection_type;
    /**
     * Both address fields may be set at once; each null one is left out of the JSON.
     */
    public String ip;
    public String ipv6;
    public Integer carrier;

    public Integer getCarrier() {
        return carrier;
    }

    public Integer getConnection_type() {
        return connection_type;
    }

    public String getIp() {
        return ip;
    }

    public String getIpv6() {
        return ipv6;
    }

    public void setCarrier(Integer carrier) {
        this.carrier = carrier;
    }

    public void setConnection_type(Integer connection_type) {
        this.connection_type = connection_type;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }
}
