/*
 * Holds only a game id string, which is null until setId runs. No other data is kept here.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * What every game description carries: the game's id.
 */
public class GameIntroductionBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
