// Stand-in for the resource ids of the QQ mini-game SDK's mini-game UI (com.tencent.qqmini.minigame.R): the resources are the
// app's own (src/main/res, linked by aapt), so each id is the app's R id of the same name.
package com.tencent.qqmini.minigame;

public final class R {
    public static final class id {
        public static final int auth_title = com.brivofen.kuka.R.id.auth_title;
        public static final int btn_settings = com.brivofen.kuka.R.id.btn_settings;
        public static final int mini_app_icon = com.brivofen.kuka.R.id.mini_app_icon;
        public static final int mini_app_name = com.brivofen.kuka.R.id.mini_app_name;
        public static final int mini_sdk_raffle_fail_again_text = com.brivofen.kuka.R.id.mini_sdk_raffle_fail_again_text;
        public static final int mini_sdk_raffle_fail_close_button = com.brivofen.kuka.R.id.mini_sdk_raffle_fail_close_button;
        public static final int mini_sdk_raffle_fail_common_button_image = com.brivofen.kuka.R.id.mini_sdk_raffle_fail_common_button_image;
        public static final int mini_sdk_raffle_fail_fisrt_button_image = com.brivofen.kuka.R.id.mini_sdk_raffle_fail_fisrt_button_image;
        public static final int mini_sdk_raffle_fail_image = com.brivofen.kuka.R.id.mini_sdk_raffle_fail_image;
        public static final int mini_sdk_raffle_fail_second_button_image = com.brivofen.kuka.R.id.mini_sdk_raffle_fail_second_button_image;
        public static final int tv_allowed = com.brivofen.kuka.R.id.tv_allowed;
        public static final int tv_auth_function = com.brivofen.kuka.R.id.tv_auth_function;
        public static final int tv_refused = com.brivofen.kuka.R.id.tv_refused;
    }

    public static final class layout {
        public static final int mini_sdk_permission_confirm_layout = com.brivofen.kuka.R.layout.mini_sdk_permission_confirm_layout;
        public static final int mini_sdk_raffle_fail_dialog = com.brivofen.kuka.R.layout.mini_sdk_raffle_fail_dialog;
        public static final int mini_sdk_raffle_fail_dialog_landscape = com.brivofen.kuka.R.layout.mini_sdk_raffle_fail_dialog_landscape;
    }

    public static final class style {
        public static final int mini_sdk_permission_dialog = com.brivofen.kuka.R.style.mini_sdk_permission_dialog;
    }
}
