/*
 * Serializable pair of a user id and a user token.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

/**
 * The app user a session plays for.
 */
public class UserInfo implements Serializable {
    public String userId;
    public String userToken;
}
