/*
 * Adds to the envelope the granted instance ids, the queue position, the wait in seconds and a
 * resolution id.
 */
package com.privilin.hmcp.beans;

/**
 * Answer to a queue request: code 0 when an instance was granted, 20126/20303 while waiting in the queue.
 */
public class GetCloudServiceResult extends BaseResult {
    public String cid;
    public String cloudId;
    public int queuePosition;
    public int queueWaitSeconds;
    public String resolutionId;
}
