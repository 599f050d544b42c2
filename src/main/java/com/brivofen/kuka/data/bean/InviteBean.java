/*
 * Holds one picture address string, which is null until setPic runs. Nothing else is stored.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * The referral background picture.
 */
public class InviteBean implements Serializable {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
