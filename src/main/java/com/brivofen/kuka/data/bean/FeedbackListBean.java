/*
 * Models one page of feedback entries as a list of ListDTO items and a total count held apart from
 * the list. Each item carries an int type, the text, an error address string and a creation time
 * string, none of them checked.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's feedback.
 */
public class FeedbackListBean implements Serializable {
    private List<ListDTO> list;
    /**
     * Reads 0 when unset and does not track list.size().
     */
    private int total;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListDTO implements Serializable {
        /**
         * Defaults to 0, and the meaning of each type value is not defined here.
         */
        private int type;
        private String content;
        /**
         * Null when unset.
         */
        private String errorUrl;
        private String createTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getErrorUrl() {
            return errorUrl;
        }

        public void setErrorUrl(String errorUrl) {
            this.errorUrl = errorUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
