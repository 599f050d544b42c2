/*
 * Hosts the login dialog in a fragment and runs a 1200 ms timer each time the fragment resumes; if
 * that timer fires while the dialog still flags a wx login as started, the login is reported as
 * cancelled (code 3) and the flag is cleared. The timer uses a main-looper Handler whose pending
 * message is dropped on pause and all messages on destroy. The AutoTrack-annotated overrides
 * forward lifecycle and visibility events to FragmentHookAop.
 */
package login.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.FragmentHookAop;

public class LoginDialogFragment extends DialogFragment implements Handler.Callback {

    /**
     * Built in onCreateDialog and read by handleMessage; stays null until the framework asks for
     * the dialog.
     */
    public OpenSdkLoginDialog loginDialog = null;
    /**
     * Must be assigned before onCreateDialog runs, because it is handed to the dialog constructor
     * only at that moment.
     */
    public Bundle extras = null;
    /**
     * Created lazily on the first onResume and reused afterwards.
     */
    public Handler handler;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        loginDialog = new OpenSdkLoginDialog(getActivity(), extras);
        return loginDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("OpenSdkLoginDialog", "fragment onDestroy");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    @AutoTrackAnnotationInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentHookAop.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @AutoTrackAnnotationInstrumented
    public void onResume() {
        super.onResume();
        Log.d("OpenSdkLoginDialog", "fragment onResume");
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), this);
        }
        // Drops any pending timer first, so repeated resumes restart the 1200 ms window instead of
        // stacking messages.
        handler.removeMessages(1);
        // if no wx login result has arrived by then, the login counts as cancelled
        handler.sendEmptyMessageDelayed(1, 1200);
        FragmentHookAop.trackFragmentResume(this);
    }

    @Override
    @AutoTrackAnnotationInstrumented
    public void onPause() {
        super.onPause();
        Log.d("OpenSdkLoginDialog", "fragment onPause");
        // Relies on onResume having run first, since handler is only created there.
        handler.removeMessages(1);
        FragmentHookAop.trackFragmentPause(this);
    }

    @Override
    @AutoTrackAnnotationInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentHookAop.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @AutoTrackAnnotationInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentHookAop.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Only message 1 acts, and only while a wx login is still marked as started, so a timer
        // that outlives a real result does nothing.
        if (msg.what == 1 && loginDialog != null && loginDialog.wxLoginStarted) {
            Log.d("OpenSdkLoginDialog", "handleMessage isWxLogining");
            loginDialog.onLoginFinished(null, 3, null);
            // Clearing the flag keeps a later timer from reporting the same cancellation twice.
            loginDialog.wxLoginStarted = false;
            return false;
        }
        return false;
    }
}
