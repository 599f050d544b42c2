/*
 * Name strings that tie callers to pluggable libs: each LIB_NAME is the key a lib registers under
 * through getLibName, and each METHOD_ value is a string its invokeModuleFunction switches on.
 * When a caller and a lib disagree on a string, HinaLibManager returns null rather than raising an
 * error.
 */
package com.zennotec.analytics.common.install;

/**
 * 三方库模块名称接口定义
 */
public interface HinaLibConstants {
    /**
     * 自动埋点三方库
     */
    interface AutoTrack {
        /**
         * HinaLibManager's reflectInvokeClassMethod and getReferrerTitle send their calls to this
         * name.
         */
        String LIB_NAME = "lib_auto_track";
        /**
         * 上报 view 点击数据
         */
        String METHOD_TRACK_VIEW_CLICK = "track_view_click";
        /**
         * 上报 view 页面浏览数据
         */
        String METHOD_TRACK_VIEW_SCREEN = "track_view_screen";
        /**
         * 获取当前页面 referrer title
         */
        String METHOD_TRACK_GET_REFERRER_TITLE = "get_referrer_title";
        /**
         * 用于自动采集配置设置
         */
        String METHOD_AUTO_TRACK_CONFIG = "auto_track_config";
    }

    /**
     * 存储三方库
     */
    interface Store {
        /**
         * Target of HinaLibManager's key-value, insert, query and delete helpers; if the names
         * differ on either side, those helpers get null and fall back to their defaults.
         */
        String LIB_NAME = "lib_store";
        String METHOD_INSERT_DATA = "insert_data";
        String METHOD_QUERY_COUNT = "query_count";
        String METHOD_QUERY_DATA = "query_data";
        String METHOD_DELETE_DATA = "delete_data";
        String METHOD_KV_GET = "kv_get";
        String METHOD_KV_PUT = "kv_put";
        String METHOD_KV_REMOVE = "kv_remove";
    }

    /**
     * 网络发送三方库
     */
    interface Net {
        String LIB_NAME = "lib_net";
        String METHOD_SEND_DATA = "send_data";
    }

    /**
     * 加密三方库
     */
    interface Encrypt {
        String LIB_NAME = "lib_encrypt";
        String METHOD_ENCRYPT_EVENT_DATA = "encrypt_event_data";
        String METHOD_DECRYPT_EVENT_DATA = "decrypt_event_data";
        /**
         * EncryptLib's switch dispatches these two names to encryptUseAes and decryptUseAes.
         */
        String METHOD_ENCRYPT_AES = "encrypt_aes";
        String METHOD_DECRYPT_AES = "decrypt_aes";
    }

    /**
     * 压缩三方库
     */
    interface Zip {
        String LIB_NAME = "lib_zip";
        String METHOD_GZIP_DATA = "gzip_data";
    }

    /**
     * 推送三方库
     */
    interface Push {
        String LIB_NAME = "lib_push";
    }

    /**
     * H5 三方库
     */
    interface H5 {
        String LIB_NAME = "lib_h5";
        /**
         * 添加 js 监听
         */
        String METHOD_ADD_JS_LISTENER = "add_js_listener";
        /**
         * 移除 js 监听
         */
        String METHOD_REMOVE_JS_LISTENER = "remove_js_listener";
    }
}
