/*
 * Keeps one process-wide handle on the view that receives typing, and shows or hides the soft
 * keyboard on it through InputMethodManager. setInputView must come first. Until then, or once the
 * view is collected, show and hide do nothing visible. Both calls stamp mLastCallTime, which
 * isFastCall reads, and track mShowInput for isShowInput.
 */
package com.privilin.hmcp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

/**
 * The local input method for the cloud keyboard: shows and hides it on a view of the play screen.
 */
public class HmIMEManager {
    private static final long FAST_CALL_MS = 500;
    private static final HmIMEManager INSTANCE = new HmIMEManager();

    /**
     * The reference is weak, so the singleton never keeps a screen's view, and the context it
     * holds, alive.
     */
    private WeakReference<View> mInputView = new WeakReference<>(null);
    private boolean mShowInput;
    private long mLastCallTime;

    public static HmIMEManager getInstance() {
        return INSTANCE;
    }

    public void setInputView(View view) {
        mInputView = new WeakReference<>(view);
    }

    public void showInput() {
        View view = mInputView.get();
        // The time is stamped before the null check, so even a call with no view counts for
        // isFastCall.
        mLastCallTime = SystemClock.uptimeMillis();
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
        mShowInput = true;
    }

    public void hideInput() {
        View view = mInputView.get();
        mLastCallTime = SystemClock.uptimeMillis();
        // The flag is cleared even when no view is left, unlike showInput, which sets it only
        // after reaching a view.
        mShowInput = false;
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isShowInput() {
        return mShowInput;
    }

    /**
     * True when the input method was shown or hidden within the last half second.
     */
    public boolean isFastCall() {
        return SystemClock.uptimeMillis() - mLastCallTime < FAST_CALL_MS;
    }

    public Activity getCurrentActivity() {
        View view = mInputView.get();
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        // Walks base contexts until an Activity turns up; reaching a context that is not a wrapper
        // ends the walk with null.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
