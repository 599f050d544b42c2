/*
 * SaaS answer that carries a cloud id together with its secret key.
 */
package com.privilin.hmcp.beans;

public class CloudIdResult extends BaseResult {
    public String cloudId;
    public String secretKey;
}
