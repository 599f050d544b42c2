/*
 * Builds, once at class load, the list of languages the SDK supports, and resolves language config
 * strings such as zh_CN against it. The static block fills the list from en_US, zh_CN and the
 * build-time config array. isSupportConfig and getLanguageByConfig share the same three-pass
 * matching: exact text, then the rebuilt language_country, then a substring match on the language
 * part. The static block uses that matching itself to skip configs already covered.
 * Current-language queries are forwarded to an AbsLanguageManager instance.
 */
package com.privilin.hmcp.beans;

import android.text.TextUtils;

import com.privilin.hmcp.BuildConfig;
import com.privilin.hmcp.language.AbsLanguageManager;
import com.privilin.hmcp.utils.JsonUtil;
import com.privilin.hmcp.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

public class Language {
    private static final String TAG = "Language";

    public static final String LANGUAGE_CONFIG = "language_config";

    /**
     * Filled by the static block in insertion order; when en_US is added, it comes first.
     */
    private static final ArrayList<Language> SUPPORTED_LANGUAGES = new ArrayList<>();
    /**
     * An anonymous subclass that overrides nothing, so every call uses AbsLanguageManager's own
     * behaviour.
     */
    private static final AbsLanguageManager LANGUAGE_MANAGER = new AbsLanguageManager() {

    };
    /**
     * Holds zh_CN plus every entry of the build config array, with duplicates collapsed by the
     * set.
     */
    private static final HashSet<String> SUPPORTED_LANGUAGE_CONFIG_SET = new HashSet<>();
    private final String mName;
    private final String mConfig;
    private final Locale mLocale;

    private Language(String name, String config, Locale locale) {
        mName = name;
        mConfig = config;
        mLocale = locale;
    }

    public String getName() {
        return mName;
    }


    public String getConfig() {
        return mConfig;
    }

    public Locale getLocale() {
        return mLocale;
    }

    @Override
    public String toString() {
        return "Language{" +
                "name='" + mName + '\'' +
                ", config='" + mConfig + '\'' +
                ", Locale=" + mLocale +
                '}';
    }

    /**
     * Returns the shared list itself, not a copy, so a caller that changes it changes every later
     * lookup.
     */
    public static ArrayList<Language> getSupportedLanguages() {
        return SUPPORTED_LANGUAGES;
    }

    /**
     * Resolves zh_CN through getLanguageByConfig, so the result may be a fuzzy match (see the loop
     * in the static block).
     */
    public static Language getDefaultLanguage() {
        return getLanguageByConfig(getSimplifiedChineseConfig());
    }

    /**
     * Null or empty input gives false. The passes run in order. First comes an exact match. Next
     * the first two underscore parts are rejoined, so zh_CN_x is tested as zh_CN. Last, any entry
     * whose config contains the language part returns true at once; e.g. en_GB is supported
     * whenever en_US is listed, because en_US contains en.
     */
    public static boolean isSupportConfig(String languageConfig) {
        if (TextUtils.isEmpty(languageConfig)) {
            return false;
        }
        boolean matched = false;
        for (Language language : getSupportedLanguages()) {
            if (TextUtils.equals(language.mConfig, languageConfig)) {
                LogUtils.d(TAG, languageConfig + " is exact match");
                matched = true;
                break;
            }
        }

        String[] split = languageConfig.split("_");
        if (split == null || split.length < 1) {
            LogUtils.d(TAG, languageConfig + " split end is empty or null,return " + matched);
            return matched;
        }
        String language = split[0];
        String country = "";
        if (split.length > 1) {
            country = split[1];
        }
        for (Language lang : getSupportedLanguages()) {
            if (TextUtils.equals(lang.mConfig, language + "_" + country)) {
                LogUtils.d(TAG, languageConfig + " is exact match");
                matched = true;
                break;
            }
        }
        for (Language lang : getSupportedLanguages()) {
            if (lang.mConfig.contains(language)) {
                LogUtils.d(TAG, languageConfig + " is fuzzy match");
                return true;
            }
        }

        return matched;
    }

    /**
     * Runs the same passes as isSupportConfig but returns the first list entry that matches, pass
     * by pass, so an exact entry wins over a fuzzy one. It returns null when the config is not
     * supported.
     */
    public static Language getLanguageByConfig(String languageConfig) {
        if (isSupportConfig(languageConfig)) {
            String[] split = languageConfig.split("_");
            String language = split[0];
            String country = "";
            if (split.length > 1) {
                country = split[1];
            }
            for (Language lang : getSupportedLanguages()) {
                if (TextUtils.equals(lang.mConfig, languageConfig)) {
                    LogUtils.d(TAG, languageConfig + " is matched");
                    return lang;
                }
            }
            for (Language lang : getSupportedLanguages()) {
                if (TextUtils.equals(lang.mConfig, language + "_" + country)) {
                    LogUtils.d(TAG, languageConfig + " is matched by " + language + "_" + country);
                    return lang;
                }
            }
            for (Language lang : getSupportedLanguages()) {
                if (lang.mConfig.contains(language)) {
                    LogUtils.d(TAG, languageConfig + " is fuzzy matched by " + language);
                    return lang;
                }
            }
        }
        return null;
    }


    public static Language getCurrentLanguage() {
        return LANGUAGE_MANAGER.getCurrentLanguage();
    }

    public static int getCurrentLanguageConfigLevel() {
        return LANGUAGE_MANAGER.getCurrentLanguageConfigLevel();
    }

    static {
        // en_US is added first when the build config array is null or holds at least one entry;
        // otherwise only a log line is written.
        if (BuildConfig.SUPPORT_LANGUAGE_CONFIG_ARRAY == null || BuildConfig.SUPPORT_LANGUAGE_CONFIG_ARRAY.length >= 1 || TextUtils.equals(getAmericanEnglishConfig(), getSimplifiedChineseConfig())) {
            Locale locale = Locale.US;
            // The display name is written in the locale's own language, e.g. English (United
            // States) for en_US.
            Language enUs = new Language(locale.getDisplayName(locale), getAmericanEnglishConfig(), locale);
            SUPPORTED_LANGUAGES.add(enUs);
        } else {
            LogUtils.d(TAG, "BuildConfig.SDK_DEFAULT_LANGUAGE " + getSimplifiedChineseConfig() + " , BuildConfig.SUPPORT_LANGUAGE_CONFIG_ARRAY " + JsonUtil.toJsonString(BuildConfig.SUPPORT_LANGUAGE_CONFIG_ARRAY));
        }
        LogUtils.d(TAG, "BuildConfig.SDK_DEFAULT_LANGUAGE " + getSimplifiedChineseConfig() + " , BuildConfig.SUPPORT_LANGUAGE_CONFIG_ARRAY " + JsonUtil.toJsonString(BuildConfig.SUPPORT_LANGUAGE_CONFIG_ARRAY));
        // The default zh_CN always goes into the set, so it is considered even when the build
        // array lacks it.
        SUPPORTED_LANGUAGE_CONFIG_SET.add(getSimplifiedChineseConfig());
        Collections.addAll(SUPPORTED_LANGUAGE_CONFIG_SET, BuildConfig.SUPPORT_LANGUAGE_CONFIG_ARRAY);
        // HashSet order is unspecified, and the skip below relies on fuzzy matching, so only the
        // first config reached for a given language prefix gets an entry. For example, if zh_TW is
        // reached before zh_CN, zh_CN is skipped and getDefaultLanguage then resolves to zh_TW.
        for (String config : SUPPORTED_LANGUAGE_CONFIG_SET) {
            if (TextUtils.isEmpty(config)) {
                continue;
            }
            // getLanguageByConfig returns null for a config with no match, and the list holds no
            // null, so such a config falls through and is added.
            if (SUPPORTED_LANGUAGES.contains(getLanguageByConfig(config))) {
                continue;
            }
            String[] languageAndCountry = config.split("_");
            if (languageAndCountry == null) {
                LogUtils.d(TAG, "languageAndCountry == null,continue");
                continue;
            }
            String language = languageAndCountry[0];
            // Only a config with exactly two parts yields a country; one part, or three or more,
            // leaves the country empty.
            String country = languageAndCountry.length == 2 ? languageAndCountry[1] : "";
            LogUtils.d(TAG, " languageAndCountry " + JsonUtil.toJsonString(languageAndCountry));
            Locale locale = new Locale(language, country);
            // The config field keeps the raw string from the set, not the Locale's own formatting
            // of it.
            Language supportedLanguage = new Language(locale.getDisplayName(locale), config, locale);
            LogUtils.d(TAG, "static init SupportedLanguages by BuildConfig.SUPPORT_LANGUAGE_CONFIG_ARRAY " + supportedLanguage);
            SUPPORTED_LANGUAGES.add(supportedLanguage);
        }
        LogUtils.d(TAG, "static init SupportedLanguages " + JsonUtil.toJsonString(SUPPORTED_LANGUAGES));
    }


    /**
     * Returns the live set, which also includes configs that were empty or skipped above, not only
     * those that got a Language entry.
     */
    public static HashSet<String> getSupportedLanguageConfigSet() {
        return SUPPORTED_LANGUAGE_CONFIG_SET;
    }

    public static String getAmericanEnglishConfig() {
        return "en_US";
    }

    public static String getSimplifiedChineseConfig() {
        return "zh_CN";
    }
}
