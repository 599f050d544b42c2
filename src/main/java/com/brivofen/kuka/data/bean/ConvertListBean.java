/*
 * Models one page of exchanged codes as a list of ListDTO entries plus a total count kept in its
 * own int. Each ListDTO holds an id, the code text, a goods name, an int status and two time
 * strings. All fields are unchecked, and setList stores the given list reference as it is.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of exchanged codes.
 */
public class ConvertListBean implements Serializable {
    private List<ListDTO> list;
    /**
     * Separate from list, so it can exceed the size of one page; it reads 0 when unset.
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

    /**
     * One exchanged-code entry. Its create and end times stay unparsed strings.
     */
    public static class ListDTO implements Serializable {
        private String id;
        private String code;
        private String goodsName;
        /**
         * Defaults to 0 when unset.
         */
        private int status;
        private String createTime;
        private String codeEndTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCodeEndTime() {
            return codeEndTime;
        }

        public void setCodeEndTime(String codeEndTime) {
            this.codeEndTime = codeEndTime;
        }
    }
}
