/*
 * Adapts a View click into a call on a shared Listener, tagging it with the integer source id
 * given at construction so that one listener can tell many views apart. After the listener
 * returns, the same click is also passed to the click tracker.
 */
package com.brivofen.kuka.generated.callback;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;

public final class OnClickListener implements android.view.View.OnClickListener {
    final com.brivofen.kuka.generated.callback.OnClickListener.Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @AutoTrackAnnotationInstrumented
    @Override
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
        ViewClickHookAop.trackViewOnClick(view);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
