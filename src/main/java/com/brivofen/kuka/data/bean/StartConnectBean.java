/*
 * Serializable bundle of ten string fields for a connection: nip, ntpcport, nudpport, socketPort,
 * vdiIp, vdiPort, vmName, wip, wtpcport and wudpport. It can be built empty and filled by setters,
 * or filled in one call by the ten-argument constructor. toString renders all ten fields.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

public class StartConnectBean implements Serializable {
    private String nip;
    private String ntpcport;
    private String nudpport;
    private String socketPort;
    private String vdiIp;
    private String vdiPort;
    private String vmName;
    private String wip;
    private String wtpcport;
    private String wudpport;

    /**
     * Leaves all ten fields null, so callers must set the ones they need before use.
     */
    public StartConnectBean(){

    }
    /**
     * All ten parameters are Strings, so the compiler cannot catch swapped arguments. They must
     * follow the field order nip, ntpcport, nudpport, socketPort, vdiIp, vdiPort, vmName, wip,
     * wtpcport, wudpport. Ports stay as strings and are not checked for being numeric.
     */
    public StartConnectBean(String nip, String ntpcport, String nudpport, String socketPort, String vdiIp, String vdiPort, String vmName, String wip, String wtpcport, String wudpport) {
        this.nip = nip;
        this.ntpcport = ntpcport;
        this.nudpport = nudpport;
        this.socketPort = socketPort;
        this.vdiIp = vdiIp;
        this.vdiPort = vdiPort;
        this.vmName = vmName;
        this.wip = wip;
        this.wtpcport = wtpcport;
        this.wudpport = wudpport;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getNtpcport() {
        return ntpcport;
    }

    public void setNtpcport(String ntpcport) {
        this.ntpcport = ntpcport;
    }

    public String getNudpport() {
        return nudpport;
    }

    public void setNudpport(String nudpport) {
        this.nudpport = nudpport;
    }

    public String getSocketPort() {
        return socketPort;
    }

    public void setSocketPort(String socketPort) {
        this.socketPort = socketPort;
    }

    public String getVdiIp() {
        return vdiIp;
    }

    public void setVdiIp(String vdiIp) {
        this.vdiIp = vdiIp;
    }

    public String getVdiPort() {
        return vdiPort;
    }

    public void setVdiPort(String vdiPort) {
        this.vdiPort = vdiPort;
    }

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public String getWip() {
        return wip;
    }

    public void setWip(String wip) {
        this.wip = wip;
    }

    public String getWtpcport() {
        return wtpcport;
    }

    public void setWtpcport(String wtpcport) {
        this.wtpcport = wtpcport;
    }

    public String getWudpport() {
        return wudpport;
    }

    public void setWudpport(String wudpport) {
        this.wudpport = wudpport;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null'; every field is printed
     * as held, with nothing masked.
     */
    @Override
    public String toString() {
        return "StartConnectBean{" +
                "nip='" + nip + '\'' +
                ", ntpcport='" + ntpcport + '\'' +
                ", nudpport='" + nudpport + '\'' +
                ", socketPort='" + socketPort + '\'' +
                ", vdiIp='" + vdiIp + '\'' +
                ", vdiPort='" + vdiPort + '\'' +
                ", vmName='" + vmName + '\'' +
                ", wip='" + wip + '\'' +
                ", wtpcport='" + wtpcport + '\'' +
                ", wudpport='" + wudpport + '\'' +
                '}';
    }
}
