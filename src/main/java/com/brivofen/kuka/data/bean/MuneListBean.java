/*
 * Serializable menu entry holding an int icon, a name and an int menu id, all three set by the
 * constructor.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

public class MuneListBean implements Serializable {
    private int muneIcon;
    private String muneName;
    /**
     * menuID is public, so it can be changed directly as well as through setMenuID; both routes
     * write the same field.
     */
    public int menuID;

    public MuneListBean(int muneIcon, String muneName, int menuID) {
        this.muneIcon = muneIcon;
        this.muneName = muneName;
        this.menuID = menuID;
    }

    public int getMuneIcon() {
        return muneIcon;
    }

    public int getMenuID() {
        return menuID;
    }

    public void setMenuID(int menuID) {
        this.menuID = menuID;
    }

    public void setMuneIcon(int muneIcon) {
        this.muneIcon = muneIcon;
    }

    public String getMuneName() {
        return muneName;
    }

    public void setMuneName(String muneName) {
        this.muneName = muneName;
    }
}
