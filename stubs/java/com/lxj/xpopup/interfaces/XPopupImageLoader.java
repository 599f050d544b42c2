// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup.interfaces): loads the image an image viewer shows.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);
}
