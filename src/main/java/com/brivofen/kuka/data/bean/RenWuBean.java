/*
 * Pairs an image path with a url path as two strings, stored and returned unchanged; nothing
 * checks that either is a well-formed path or url.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * One activity image and the page it opens.
 */
public class RenWuBean implements Serializable {
    private String imagePath;
    private String urlPath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }
}
