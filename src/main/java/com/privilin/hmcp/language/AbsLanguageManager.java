/*
 * Subclasses inherit both methods. The config lives in one static field, so setLanguageConfig
 * affects every instance at once.
 */
package com.privilin.hmcp.language;

import android.text.TextUtils;

import com.privilin.hmcp.beans.Language;

/**
 * Picks the SDK language: the config given at init (Language.LANGUAGE_CONFIG) when supported, else the default.
 */
public abstract class AbsLanguageManager {
    public static final int LEVEL_DEFAULT = 0;
    public static final int LEVEL_INIT = 1;

    private static String sConfig;

    public static void setLanguageConfig(String config) {
        sConfig = config;
    }

    public Language getCurrentLanguage() {
        if (getCurrentLanguageConfigLevel() == LEVEL_INIT) {
            return Language.getLanguageByConfig(sConfig);
        }
        return Language.getDefaultLanguage();
    }

    public int getCurrentLanguageConfigLevel() {
        // getCurrentLanguage asks for the level first, so getLanguageByConfig only ever receives a
        // config that is non-empty and supported.
        if (!TextUtils.isEmpty(sConfig) && Language.isSupportConfig(sConfig)) {
            return LEVEL_INIT;
        }
        return LEVEL_DEFAULT;
    }
}
