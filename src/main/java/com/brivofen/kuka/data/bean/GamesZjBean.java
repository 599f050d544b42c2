/*
 * Serializable list item for a game, holding an id, app name, thumbnail, member logo, a
 * priviLinGameType string and a package name, each read and written through a plain getter and
 * setter.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

public class GamesZjBean implements Serializable {
    private String id;
    private String appName;
    private String appThumbnail;
    /**
     * priviLinGameType and packageName have package access, so other classes in this package can
     * read or write them directly, bypassing the accessors.
     */
    String priviLinGameType;
    String packageName;

    public String getMemberLogo() {
        return memberLogo;
    }

    public void setMemberLogo(String memberLogo) {
        this.memberLogo = memberLogo;
    }

    private String memberLogo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppThumbnail() {
        return appThumbnail;
    }

    public void setAppThumbnail(String appThumbnail) {
        this.appThumbnail = appThumbnail;
    }

    public String getPriviLinGameType() {
        return priviLinGameType;
    }

    public void setPriviLinGameType(String priviLinGameType) {
        this.priviLinGameType = priviLinGameType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
