/*
 * Wraps one image path string, which is null until setImagePath is called. The class has no other
 * state or behavior.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * The launch advertisement image.
 */
public class AdvertisementBean implements Serializable {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
