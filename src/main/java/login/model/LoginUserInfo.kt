package login.model

import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo

/**
 * The open-SDK login stored on this device (OpenSdkLoginManager.getUserInfoFromSp), offered for quick login
 * while its loginInfo still reports a valid state.
 */
class LoginUserInfo(val loginInfo: OpenSdkLoginInfo?)
