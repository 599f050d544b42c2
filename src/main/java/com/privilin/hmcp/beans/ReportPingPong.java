/*
 * Serializable report whose round-trip value is kept as a string and set by the constructor.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

/**
 * Analytics payload of one input-channel round trip (ms).
 */
public class ReportPingPong implements Serializable {
    public String pingpong;

    public ReportPingPong(String pingpong) {
        this.pingpong = pingpong;
    }
}
