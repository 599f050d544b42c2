/*
 * Pairs a cid with its stream details.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

/**
 * What the stream start hands the player: the granted instance and its stream address.
 */
public class SdkStreamPayloadData implements Serializable {
    public String cid;
    public PlayStreamPayloadData payload;
}
