/*
 * Queue answer that also carries a secret key.
 */
package com.privilin.hmcp.beans;

public class GetCloudServiceResult2 extends GetCloudServiceResult {
    public String secretKey;
}
