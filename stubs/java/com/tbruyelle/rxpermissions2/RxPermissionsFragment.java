// Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions2): a view-less fragment that asks
// for permissions and hands back whether all of them were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    interface ResultListener {
        void onResult(boolean allGranted);
    }

    private ResultListener pending;

    void request(String[] permissions, ResultListener listener) {
        // A new request replaces any pending listener, so an earlier unanswered request never
        // emits, whereas the library tracks each permission separately.
        pending = listener;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        boolean allGranted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        ResultListener listener = pending;
        pending = null;
        listener.onResult(allGranted);
    }
}
