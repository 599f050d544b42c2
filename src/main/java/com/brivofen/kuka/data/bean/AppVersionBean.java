/*
 * Describes an available update as plain fields: a version string, a download address, two int
 * flags and a description text. Nothing is compared, parsed or checked here, so any comparison of
 * versions happens wherever these values are read.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * The newest app version; forceUpdate 2 means the update cannot be skipped.
 */
public class AppVersionBean implements Serializable {
    private String newVersion;
    private String apkUrl;
    /**
     * Reads 0 when unset, which is not the value 2.
     */
    private int forceUpdate;
    /**
     * An int flag kept apart from updateDescription, and its values are not interpreted in this
     * class.
     */
    private int displayDescription;
    private String updateDescription;

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getDisplayDescription() {
        return displayDescription;
    }

    public void setDisplayDescription(int displayDescription) {
        this.displayDescription = displayDescription;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }
}
