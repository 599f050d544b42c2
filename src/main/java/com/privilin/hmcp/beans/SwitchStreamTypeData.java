/*
 * Stream type switch details: the cloud id, the target type, the apk type and the new stream data.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class SwitchStreamTypeData implements Serializable {
    public String mCloudId;
    public String type;
    public int apkType;
    public PlayStreamPayloadData playData;
}
