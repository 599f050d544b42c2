/*
 * Lets the app hand over any View to show an RTMP stream in.
 */
package com.privilin.hmcp.rtmp.widgets;

import android.view.View;

/**
 * A video view the app supplies for an RTMP stream.
 */
public interface IHmcpIJKVideoView {
    View getView();
}
