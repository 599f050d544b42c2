/*
 * Callback for the two actions offered by FloatBallPopup.
 */
package com.brivofen.kuka.function.pup;

public interface FloatBallCallBack {
    //开启
    void openClickListener();
    //关闭
    void closeClickListener();
}
