/*
 * Callback contract that hands a clicked list item of type T to its listener.
 */
package com.brivofen.kuka.function.maintable.adapter.interf;

public interface OnListItemClickListener<T> {
    /**
     * 点击事件
     */
    void onItemClick(T item);

}
