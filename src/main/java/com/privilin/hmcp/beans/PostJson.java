/*
 * Builds a request body whose action id is nested in its own Action object, next to the data
 * string.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

/**
 * Body of a SaaS POST: the action, its data (a JSON string, AES encrypted with passwordKey when that is set).
 */
public class PostJson implements Serializable {
    public Action action;
    public String data;
    public String passwordKey;

    public PostJson() {
    }

    /**
     * The data is stored as given, and this constructor leaves passwordKey null.
     */
    public PostJson(int actionId, String data) {
        this.action = new Action(actionId);
        this.data = data;
    }

    public static class Action implements Serializable {
        public int actionId;

        public Action() {
        }

        public Action(int actionId) {
            this.actionId = actionId;
        }
    }
}
