// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the options a XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isClickThrough = false;
    public View atView;
}
