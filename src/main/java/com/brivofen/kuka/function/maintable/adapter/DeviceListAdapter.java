/*
 * Declares the item click callback that the device list adapters share.
 */
package com.brivofen.kuka.function.maintable.adapter;

import com.brivofen.kuka.data.bean.UserInfoBean;

/**
 * Holds the item click callback of the device lists (DeviceInforListdapter reuses it).
 */
public class DeviceListAdapter {

    /**
     * Called with the UserInfoBean of the item that was tapped.
     */
    public interface OnItemOclickListeren {
        void itemOclick(UserInfoBean deviceData);
    }
}
