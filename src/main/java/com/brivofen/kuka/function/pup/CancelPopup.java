/*
 * A centered confirmation popup. Cancel and the left button both just dismiss it, while the yes
 * button runs the caller's callback.
 */
package com.brivofen.kuka.function.pup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

public class CancelPopup extends CenterPopupView {
    private final CancelPopupCallBack<String> callBack;

    public CancelPopup(@NonNull Activity activity, CancelPopupCallBack<String> callBack) {
        super(activity);
        this.callBack = callBack;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup does not dismiss itself here. It stays open unless the callback closes
                // it.
                callBack.call();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_cancel;
    }

    /**
     * The type parameter is not used by call(), which takes no arguments.
     */
    public interface CancelPopupCallBack<T> {
        void call();
    }
}
