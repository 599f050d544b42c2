/*
 * Holds one page of results of type T, with the records plus total, current and size exactly as
 * set. The getters and setters only store and return values, so nothing keeps records consistent
 * with size or total.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of records.
 */
public class PageBean<T> implements Serializable {
    private List<T> records;
    private int total;
    private int current;
    private int size;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
