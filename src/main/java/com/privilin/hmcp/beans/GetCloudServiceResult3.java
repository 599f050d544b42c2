/*
 * Envelope that nests a full secret-key queue answer in one field.
 */
package com.privilin.hmcp.beans;

public class GetCloudServiceResult3 extends BaseResult {
    public GetCloudServiceResult2 getCloudServiceResponseV2;
}
