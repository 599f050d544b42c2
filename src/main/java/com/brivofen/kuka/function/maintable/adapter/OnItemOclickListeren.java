/*
 * One-method callback that hands a UserInfoBean to its implementer.
 */
package com.brivofen.kuka.function.maintable.adapter;

import com.brivofen.kuka.data.bean.UserInfoBean;

public interface OnItemOclickListeren {
    void itemOclick(UserInfoBean userInfoBean);
}
