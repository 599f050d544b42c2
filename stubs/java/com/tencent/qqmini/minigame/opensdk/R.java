// Stand-in for the resource ids of the QQ mini-game SDK's open-SDK login UI (com.tencent.qqmini.minigame.opensdk.R): the resources are the
// app's own (src/main/res, linked by aapt), so each id is the app's R id of the same name.
package com.tencent.qqmini.minigame.opensdk;

public final class R {
    public static final class drawable {
        public static final int mini_sdk_login_header = com.brivofen.kuka.R.drawable.mini_sdk_login_header;
    }

    public static final class id {
        public static final int aouth_logout_cancel = com.brivofen.kuka.R.id.aouth_logout_cancel;
        public static final int aouth_logout_conform = com.brivofen.kuka.R.id.aouth_logout_conform;
        public static final int first_login_container = com.brivofen.kuka.R.id.first_login_container;
        public static final int loading_container = com.brivofen.kuka.R.id.loading_container;
        public static final int login_account = com.brivofen.kuka.R.id.login_account;
        public static final int login_close = com.brivofen.kuka.R.id.login_close;
        public static final int login_container = com.brivofen.kuka.R.id.login_container;
        public static final int login_header_image = com.brivofen.kuka.R.id.login_header_image;
        public static final int login_title = com.brivofen.kuka.R.id.login_title;
        public static final int qq_login_first = com.brivofen.kuka.R.id.qq_login_first;
        public static final int qq_login_quick = com.brivofen.kuka.R.id.qq_login_quick;
        public static final int quick_login = com.brivofen.kuka.R.id.quick_login;
        public static final int quick_login_container = com.brivofen.kuka.R.id.quick_login_container;
        public static final int user_tips = com.brivofen.kuka.R.id.user_tips;
        public static final int weixin_login_first = com.brivofen.kuka.R.id.weixin_login_first;
        public static final int weixin_login_quick = com.brivofen.kuka.R.id.weixin_login_quick;
    }

    public static final class layout {
        public static final int mini_sdk_activity_oauth_login = com.brivofen.kuka.R.layout.mini_sdk_activity_oauth_login;
        public static final int mini_sdk_dialog_logout = com.brivofen.kuka.R.layout.mini_sdk_dialog_logout;
    }

    public static final class style {
        public static final int MiniGameOpenSdkLoginDialogStyle = com.brivofen.kuka.R.style.MiniGameOpenSdkLoginDialogStyle;
        public static final int mini_sdk_CustomAnimationDialog = com.brivofen.kuka.R.style.mini_sdk_CustomAnimationDialog;
    }
}
