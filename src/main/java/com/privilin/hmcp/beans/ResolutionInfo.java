/*
 * One stream resolution option: id, name, size, bit rates and frame rate as strings, plus a
 * default-choice marker.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class ResolutionInfo implements Serializable {
    public String id;
    public String name;
    public String resolution;
    public String peakBitRate;
    public String bitRate;
    public String frameRate;
    public int defaultChoice;
}
