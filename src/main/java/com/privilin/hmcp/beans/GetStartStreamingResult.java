/*
 * Envelope whose stream details sit in playStreamPayload.data.
 */
package com.privilin.hmcp.beans;

public class GetStartStreamingResult extends BaseResult {
    public PlayStreamPayload playStreamPayload;
}
