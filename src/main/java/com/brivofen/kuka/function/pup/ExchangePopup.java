/*
 * A centered popup that collects an exchange code and passes the non-empty text to the caller's
 * callback.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.MyToas;

public class ExchangePopup extends CenterPopupView {
    private final ExchangePopupCallBack<String> callBack;
    private EditText editText;

    public ExchangePopup(@NonNull Context context, ExchangePopupCallBack<String> callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        editText = (EditText) findViewById(R.id.ed_exchange_input);
        Log.e("wwqq", "asdasdadasd");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // If the callback is null, the confirm button does nothing. Empty input shows a toast and
        // keeps the popup open. The popup is not dismissed after a successful call either.
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            if (callBack != null) {
                String input = editText.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    MyToas.showShort("请输入兑换码");
                    return;
                }
                callBack.call(input);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exchange_1;
    }


    /**
     * Receives the raw text from the input field, unchanged.
     */
    public interface ExchangePopupCallBack<T> {
        void call(T t);
    }
}
