/*
 * Shows a full-screen dialog offering QQ, WeChat or saved-session quick login, chosen from the
 * open SDK config and the user info cached in preferences. The constructor reads the caller's
 * Bundle. setupViews then picks which button group is visible and queues HeaderLoadTask on a
 * network thread to swap in an animated header. onClick starts QQ or WeChat authorization: QQ
 * results return through an activity-result listener, and WeChat results through a broadcast
 * receiver registered on the owner activity. Close, back press, quick login and setup failures end
 * in onLoginFinished, which reports through the ResultReceiver and the startup notifier and then
 * calls release to dismiss and unhook both listeners.
 */
package login.dialog

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager
import com.tencent.qqmini.minigame.opensdk.R
import com.tencent.qqmini.minigame.opensdk.account.MiniOpenSDKDataProvider
import com.tencent.qqmini.minigame.opensdk.qq.QQOpenSdkHelper
import com.tencent.qqmini.minigame.opensdk.wx.WXOpenSDKHelper
import com.tencent.qqmini.sdk.core.manager.ActivityResultManager
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.DownloaderProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo
import com.tencent.qqmini.sdk.launcher.shell.IActivityResultListener
import com.tencent.qqmini.sdk.launcher.utils.DisplayUtil
import com.tencent.qqmini.sdk.utils.MiniGameStartupNotify

import java.io.File
import java.lang.ref.WeakReference

import app.gif.decode.RoundRectDrawable
import login.model.LoginUserInfo
import login.ui.LoginUiUtil

/**
 * OpenSdk登录弹窗
 */
class OpenSdkLoginDialog(context: Context, bundle: Bundle?) :
    Dialog(context, R.style.MiniGameOpenSdkLoginDialogStyle), View.OnClickListener {

    /**
     * Toggled with loginContainer by setLoadingVisible. Both stay null when setupViews returns
     * early for a missing config, because the layout is never set.
     */
    var loadingContainer: LinearLayout? = null
    /**
     * Set only when startWxLogin registers it on the activity passed in. release unregisters it
     * through ownerActivity, so both calls reach the same receiver only when that activity is the
     * owner.
     */
    var wxLoginReceiver: BroadcastReceiver? = null
    var loginContainer: View? = null
    /**
     * Holds the current QQ activity-result listener. Each QQ attempt removes the previous one
     * before adding its replacement, so at most one is registered with ActivityResultManager at a
     * time.
     */
    var resultListener: IActivityResultListener? = null
    @JvmField var wxLoginStarted = false
    /**
     * The same instance is sized and given a static bitmap in setupViews, and HeaderLoadTask later
     * loads a GIF into it from a background thread.
     */
    val headerDrawable = RoundRectDrawable()
    /**
     * Read from preferences in setupViews; quick login hands its loginInfo straight to
     * onLoginFinished.
     */
    var userInfo: LoginUserInfo? = null
    var customInfo: String? = null
    /**
     * The whole incoming bundle is kept so that onLoginFinished can copy every key back into the
     * result bundle.
     */
    var extras: Bundle? = null
    var resultReceiver: ResultReceiver? = null
    /**
     * Passed to the show and hide notifications; it stays 0 when the bundle lacks the key, since
     * getInt defaults to 0.
     */
    var loginScene = 0

    /**
     * Bundle keys are read before setupViews because it needs isExpired. With a null bundle,
     * isExpired stays false, resultReceiver and customInfo stay null, and loginScene stays 0.
     */
    init {
        var isExpired = false
        // Outside taps cannot dismiss the dialog, so it only closes through the close button, back
        // press or onLoginFinished, and each of those reports a result.
        setCanceledOnTouchOutside(false)
        extras = bundle
        if (extras != null) {
            extras?.let {
                isExpired = it.getBoolean("intent_key_login_expired")
                resultReceiver = it.getParcelable("intent_key_login_receiver")
                customInfo = it.getString("mini_customInfo")
                loginScene = it.getInt("key_open_sdk_login_scene")
            }
        }
        // ownerActivity matters later: onClick finishes with code 4 when it is null, and release
        // uses it to unregister the WeChat receiver.
        if (context is Activity) {
            ownerActivity = context
        }
        // setupViews may call onLoginFinished, and therefore release, before the window size below
        // is applied.
        setupViews(context, isExpired)
        // 设置全屏
        window?.run {
            val params = attributes
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The attributes are assigned back after editing so the MATCH_PARENT size reaches the
            // window.
            attributes = params
        }
    }

    /**
     * Returns true only when the config enables isUseOauth or isWxOauth, an API object exists and
     * sendReq accepts the request. The receiver is registered before sending so it is already
     * listening when the reply is broadcast.
     */
    fun startWxLogin(activity: Activity): Boolean {
        var isSuc = false
        //获得用户配置信息
        val config = MiniOpenSDKDataProvider.getOpenSdkConfig(activity)
        if (config == null || !(config.isUseOauth || config.isWxOauth)) {
            // The toast appears only on debug builds, while the error log is written every time.
            // This branch returns false without calling callLoginResult.
            if (ProxyManager.get(MiniAppProxy::class.java).isDebugVersion) {
                LoginUiUtil.showToast(activity, "互联登录未初始化，请调用init初始化")
            }
            QMLog.e(TAG, "互联登录未初始化，请调用init初始化")
        } else {
            //打开微信授权登录
            val api = WXOpenSDKHelper.getWXAPI(activity)
            // Unlike the config branch above, this failure reports callLoginResult(false) itself
            // before returning.
            if (api == null) {
                QMLog.e(TAG, "get tencent is null!")
                MiniGameStartupNotify.callLoginResult(false, customInfo)
                return false
            }
            //绑定广播接收者
            wxLoginReceiver = WxLoginReceiver(this, activity)
            activity.registerReceiver(wxLoginReceiver, IntentFilter("mini_game_wx_login_action"))
            //组装req
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                // The nanoTime suffix gives each request its own state, which is passed to
                // OpenSdkLoginManager.updateWxLoginState before sending.
                state = "qqminigame_sdk_${System.nanoTime()}"
            }
            OpenSdkLoginManager.updateWxLoginState(req.state)
            //发送授权请求
            val wxLoginHandle = api.sendReq(req)
            isSuc = wxLoginHandle
            MiniGameStartupNotify.callLoginResult(isSuc, customInfo)
            QMLog.i(TAG, "login wxLoginHandle:$wxLoginHandle")
        }
        return isSuc
    }

    @AutoTrackAnnotationInstrumented
    override fun onClick(view: View) {
        if (view.id == R.id.login_close) {
            onLoginFinished(null, 3, null)
            release()
            ViewClickHookAop.trackViewOnClick(view)
            return
        }
        val activity = ownerActivity
        if (activity == null) {
            onLoginFinished(null, 4, null)
            release()
            ViewClickHookAop.trackViewOnClick(view)
            return
        }
        var isSuc = false
        when (view.id) {
            //QQ授权登录
            R.id.qq_login_quick, R.id.qq_login_first -> {
                // A missing QQ app stops here: no loading is shown and no onLoginClick is
                // reported.
                if (!LoginUiUtil.isQqInstalled(activity)) {
                    LoginUiUtil.showToast(activity, "请先下载安装QQ")
                    ViewClickHookAop.trackViewOnClick(view)
                    return
                }
                // isSuc starts true and each failure branch below clears it, so the shared toast
                // and loading reset after the branches cover all of them.
                isSuc = true
                setLoadingVisible(true)
                val config = MiniOpenSDKDataProvider.getOpenSdkConfig(activity)
                if (config == null || !(config.isUseOauth || config.isQqOauth)) {
                    if (ProxyManager.get(MiniAppProxy::class.java).isDebugVersion) {
                        LoginUiUtil.showToast(activity, "互联登录未初始化，请调用init初始化")
                    }
                    QMLog.e(TAG, "互联登录未初始化，请调用init初始化")
                    isSuc = false
                } else {
                    val tencent = QQOpenSdkHelper.getQQApi(activity)
                    if (tencent == null) {
                        QMLog.e(TAG, "get tencent is null!")
                        MiniGameStartupNotify.callLoginResult(false, customInfo)
                        isSuc = false
                    } else {
                        val listener = QqLoginListener(this, activity, tencent.appId)
                        val ret = tencent.login(activity, "get_simple_userinfo", listener)
                        // A negative return counts as failure. Zero keeps the loading view and
                        // registers the listener but reports callLoginResult(false); a positive
                        // value reports true. For example, ret = 0 gives a registered listener and
                        // callLoginResult(false).
                        if (ret >= 0) {
                            MiniGameStartupNotify.callLoginResult(ret > 0, customInfo)
                            resultListener?.let {
                                ActivityResultManager.g().removeActivityResultListener(it)
                            }
                            // Wraps the QqLoginListener built above so that results routed through
                            // ActivityResultManager can reach it.
                            resultListener = QQLoginResultListener(this, listener)
                            resultListener?.let { ActivityResultManager.g().addActivityResultListener(it) }
                        } else {
                            QMLog.e(TAG, "tencent login result: $ret")
                            isSuc = false
                        }
                    }
                }
                if (!isSuc) {
                    LoginUiUtil.showToast(activity, "QQ授权登录失败")
                    setLoadingVisible(false)
                }
                MiniGameStartupNotify.onLoginClick(2, customInfo)
            }
            //微信授权登录
            R.id.weixin_login_quick, R.id.weixin_login_first -> {
                if (!LoginUiUtil.isWxInstalled(activity)) {
                    LoginUiUtil.showToast(activity, "请先下载安装微信")
                    ViewClickHookAop.trackViewOnClick(view)
                    return
                }
                // Loading is shown before the attempt and hidden again on failure. On success it
                // stays visible and wxLoginStarted is set while the WeChat reply is pending.
                setLoadingVisible(true)
                isSuc = startWxLogin(activity)
                if (!isSuc) {
                    LoginUiUtil.showToast(activity, "微信授权登录失败")
                    setLoadingVisible(false)
                } else {
                    wxLoginStarted = true
                }
                MiniGameStartupNotify.onLoginClick(1, customInfo)
            }
            R.id.quick_login -> {
                // The cached state is checked again at click time, even though setupViews already
                // checked it. Success comes from loginInfo being non-null; errorCode 2 is only
                // passed along.
                if (userInfo?.loginInfo?.isValidLoginState() == true) {
                    onLoginFinished(userInfo?.loginInfo, 2, null)
                } else {
                    LoginUiUtil.showToast(
                        activity,
                        "无法快捷登录，请使用其他登录方式"
                    )
                }
                // The click is reported whether or not quick login went ahead.
                MiniGameStartupNotify.onLoginClick(4, customInfo)
            }
        }
        ViewClickHookAop.trackViewOnClick(view)
    }

    /**
     * hasLoggedIn requires three things: the cached loginType maps to an enabled channel (1 for
     * WeChat, 2 for QQ), the login state is valid, and the call is not expired; any other type
     * gives false. For example, loginType 2 with isQqOauth true and a valid state shows the quick
     * group, but the same data with isExpired true shows the first-login group.
     */
    fun setupViews(context: Context, isExpired: Boolean) {
        val config = MiniOpenSDKDataProvider.getOpenSdkConfig(context)
        // Without config the dialog finishes with code 4 before any layout is set, so the view
        // fields stay null.
        if (config == null) {
            LoginUiUtil.showToast(context, "互联登录模块未初始化，请稍后重试。")
            onLoginFinished(null, 4, null)
            return
        }
        userInfo = OpenSdkLoginManager.getUserInfoFromSp(context)
        val hasLoggedIn: Boolean = userInfo?.loginInfo?.run {
            val oauthEnable = when (loginType) {
                1 -> config.isWxOauth
                2 -> config.isQqOauth
                else -> false
            }
            oauthEnable && isValidLoginState() && !isExpired
        } ?: false
        setContentView(R.layout.mini_sdk_activity_oauth_login)
        findViewById<ImageView>(R.id.login_close).setOnClickListener(this)
        loadingContainer = findViewById(R.id.loading_container)
        loginContainer = findViewById(R.id.login_container)
        //显示header头部图片
        val width = DisplayUtil.dip2px(context, 296f)
        val height = DisplayUtil.dip2px(context, 82f)
        headerDrawable.width = width
        headerDrawable.height = height
        val radius = DisplayUtil.dip2px(context, 6f).toFloat()
        headerDrawable.radius = radius
        val radii: FloatArray = headerDrawable.cornerRadii
        radii[0] = radius
        radii[1] = radius
        radii[2] = radius
        radii[3] = radius
        headerDrawable.invalidateSelf()
        // HeaderLoadTask runs on a network thread and may finish at any point after this.
        // Meanwhile the bundled header resource is set as the drawable's bitmap.
        ThreadManager.runNetTask(HeaderLoadTask(this))
        findViewById<ImageView>(R.id.login_header_image).setImageDrawable(headerDrawable.apply {
            var bmp = BitmapFactory.decodeResource(
                this@OpenSdkLoginDialog.context.resources,
                R.drawable.mini_sdk_login_header
            )
            bitmap = bmp
        })
        val quickLoginContainer = findViewById<View>(R.id.quick_login_container)
        val firstLoginContainer = findViewById<View>(R.id.first_login_container)
        // show login container
        val qqLogin: View
        val wxLogin: View
        // Each group has its own QQ and WeChat buttons with separate ids, which is why onClick
        // matches both id pairs. Only the quick group also wires up the quick_login button.
        if (hasLoggedIn) {
            quickLoginContainer.visibility = View.VISIBLE
            firstLoginContainer.visibility = View.GONE
            qqLogin = quickLoginContainer.findViewById(R.id.qq_login_quick)
            wxLogin = quickLoginContainer.findViewById(R.id.weixin_login_quick)
            quickLoginContainer.findViewById<TextView>(R.id.quick_login).apply {
                visibility = View.VISIBLE
                setOnClickListener(this@OpenSdkLoginDialog)
            }
            LoginUiUtil.bindQuickLogin(context, quickLoginContainer, userInfo)
        } else {
            quickLoginContainer.visibility = View.GONE
            firstLoginContainer.visibility = View.VISIBLE
            qqLogin = firstLoginContainer.findViewById(R.id.qq_login_first)
            wxLogin = firstLoginContainer.findViewById(R.id.weixin_login_first)
        }
        qqLogin.setOnClickListener(this)
        wxLogin.setOnClickListener(this)
        // Listeners are already attached, but with neither channel enabled the dialog finishes
        // with code 4 right away.
        if (!config.isQqOauth && !config.isWxOauth) {
            onLoginFinished(null, 4, null)
            return
        }
        // When QQ is hidden, the WeChat button's margins are zeroed because it is then the only
        // channel button.
        if (!config.isQqOauth) {
            qqLogin.visibility = View.GONE
            val compatLayoutParams = wxLogin.layoutParams
            if (compatLayoutParams is ViewGroup.MarginLayoutParams) {
                compatLayoutParams.setMargins(0, 0, 0, 0)
            }
        }
        if (!config.isWxOauth) {
            wxLogin.visibility = View.GONE
        }
        val loginTitle = findViewById<TextView>(R.id.login_title)
        if (isExpired) {
            loginTitle.text = "登录过期，请重新登录"
        }
    }

    /**
     * Overridden so that every dismissal, including the one inside release, sends the hide
     * notification with loginScene and customInfo.
     */
    override fun dismiss() {
        super.dismiss()
        MiniGameStartupNotify.onOpenSdkLoginHide(loginScene, customInfo)
    }

    /**
     * Dismisses the dialog, then unregisters the WeChat receiver through ownerActivity, logging
     * any Throwable that call throws, and finally removes the QQ result listener.
     */
    fun release() {
        dismiss()
        wxLoginReceiver?.run {
            ownerActivity?.run {
                try {
                    unregisterReceiver(wxLoginReceiver)
                } catch (th: Throwable) {
                    QMLog.e(TAG, "unregisterReceiver throw:", th)
                }
            }
        }
        resultListener?.let {
            ActivityResultManager.g().removeActivityResultListener(it)
        }
    }

    /**
     * Success depends only on loginInfo being non-null; errorCode only separates cancel (3) from
     * failure. extras are added after the status keys, so a key of the same name in extras
     * replaces them. Example: loginInfo null with errorCode 3 gives key_is_cancel true, no
     * KEY_OPENSDKINFO, and onLoginCancelManual.
     */
    fun onLoginFinished(loginInfo: OpenSdkLoginInfo?, errorCode: Int, errorMsg: String?) {
        val isSuc = loginInfo != null
        val isCancel = errorCode == 3
        val resultBundle = Bundle().apply {
            putBoolean("key_is_cancel", isCancel)
            if (isSuc) {
                putParcelable("KEY_OPENSDKINFO", loginInfo)
            }
        }
        extras?.let {
            resultBundle.putAll(it)
        }
        OpenSdkLoginManager.callReceiver(resultReceiver, isSuc, resultBundle)
        if (loginInfo == null) {
            val customInfo = customInfo
            if (isCancel) {
                MiniGameStartupNotify.onLoginCancelManual(2, customInfo)
            } else {
                MiniGameStartupNotify.onLoginFailed(1, errorMsg, customInfo)
            }
        } else {
            MiniGameStartupNotify.onLoginSuccess(1, customInfo)
        }
        // Every result path ends here, so the dialog is dismissed and its hooks are removed once
        // the result is sent.
        release()
    }

    /**
     * The two containers always take opposite visibility, and either may be null if setupViews
     * returned before finding it.
     */
    fun setLoadingVisible(visible: Boolean) {
        loadingContainer?.run {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
        loginContainer?.run {
            visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Back press counts as a user cancel (code 3). The message is unused on the cancel path. super
     * is not called, so dismissal happens through release.
     */
    override fun onBackPressed() {
        onLoginFinished(null, 3, "onBackPressed")
    }

    /**
     * The show notification is sent only after super.show has run.
     */
    override fun show() {
        super.show()
        MiniGameStartupNotify.onOpenSdkLoginShow(loginScene, customInfo)
    }

    /**
     * Holds the dialog weakly so a queued or slow download does not keep it reachable. It uses the
     * GIF in the cache directory when present; otherwise it downloads to that same path, passing
     * 30000 to the downloader, and loads the file on success.
     */
    class HeaderLoadTask(dialog: OpenSdkLoginDialog) : Runnable {

        val dialogRef: WeakReference<OpenSdkLoginDialog?> = WeakReference(dialog)

        override fun run() {
            val dialog = dialogRef.get()
            // A collected dialog means there is no drawable left to load into.
            if (dialog == null) {
                return
            }
            val file = File(dialog.context.cacheDir, "qqminigame/minisdkloginheader.gif")
            if (file.exists()) {
                dialog.headerDrawable.loadGif(file)
            } else {
                val url = "https://minigame.gtimg.cn/gameminisdk/packages/minisdkloginheader.gif"
                ProxyManager.get(DownloaderProxy::class.java).download(url, null, file.absolutePath, 30000,
                    object : DownloaderProxy.DownloadListener {
                        override fun onDownloadSucceed(statusCode: Int, filePath: String?, downloadResult: DownloaderProxy.DownloadListener.DownloadResult?) {
                            // The reference is read again because this callback can arrive after
                            // the dialog is gone, and the file comes from the path the downloader
                            // reports.
                            val currentDialog = dialogRef.get()
                            currentDialog?.headerDrawable?.loadGif(File(filePath))
                        }

                        override fun onDownloadFailed(statusCode: Int, errorMsg: String?) {
                            // A failure is only logged, and the static header bitmap stays in
                            // place.
                            QMLog.e(TAG, "download header bg failed statusCode=$statusCode, errorMsg=$errorMsg")
                        }

                        // Progress and header callbacks are not needed for loading the header.
                        override fun onDownloadProgress(progress: Float, downloaded: Long, total: Long) {}
                        override fun onDownloadHeadersReceived(statusCode: Int, headers: MutableMap<String, List<String>>?) {}
                    })
            }
        }
    }

    companion object {
        /**
         * Log tag shared by the dialog and HeaderLoadTask's download callback.
         */
        private const val TAG = "OpenSdkLoginDialog"

    }
}
