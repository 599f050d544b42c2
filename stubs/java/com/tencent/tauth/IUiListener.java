// Stand-in for the QQ OpenSDK's IUiListener (com.tencent.tauth): the answer to a QQ login.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
