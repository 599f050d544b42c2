/*
 * A plain mutable holder for the parameters of a control session, with a toString that prints
 * every field for logging.
 */
package com.privilin.hmcp.beans;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ControlParameters implements IParameter {
    public String masterId;
    public String pin;
    public int imeType;
    public List<String> streamingTypes;
    public String clientISP;
    public String clientProvince;
    public String clientCity;
    public String routingIp;
    public String ext;
    /**
     * This is a boxed Boolean so that null can mean "not set", separate from an explicit true or
     * false.
     */
    public Boolean enlargeBitRate = null;
    /**
     * The value is taken once, when the object is built: the default zone's short standard-time
     * name (daylight flag false) in US English. Later changes to the zone are not reflected.
     */
    public String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US);

    @Override
    public String toString() {
        return "ControlParameters{" +
                "masterId='" + masterId + '\'' +
                ", pin='" + pin + '\'' +
                ", imeType=" + imeType +
                ", streamingTypes=" + streamingTypes +
                ", clientISP='" + clientISP + '\'' +
                ", clientProvince='" + clientProvince + '\'' +
                ", clientCity='" + clientCity + '\'' +
                ", routingIp='" + routingIp + '\'' +
                ", ext='" + ext + '\'' +
                ", enlargeBitRate=" + enlargeBitRate +
                ", timeZone='" + timeZone + '\'' +
                '}';
    }
}
