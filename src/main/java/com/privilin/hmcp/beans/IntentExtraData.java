/*
 * Serializable holder for extra intent data passed as one string.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class IntentExtraData implements Serializable {
    public String intentData;
}
