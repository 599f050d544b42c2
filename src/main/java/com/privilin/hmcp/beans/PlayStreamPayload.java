/*
 * Wrapper whose only field holds the stream details.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class PlayStreamPayload implements Serializable {
    public PlayStreamPayloadData data;
}
