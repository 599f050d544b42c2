/*
 * Holds one image URL string; toString labels it url rather than urlImage, so log output uses that
 * key.
 */
package com.brivofen.kuka.data.bean;

public class UrlBean {

    private String urlImage;

    @Override
    public String toString() {
        return "UrlBean{" +
                "url='" + urlImage + '\'' +
                '}';
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }
}
