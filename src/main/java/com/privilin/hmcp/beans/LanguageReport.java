/*
 * Keeps one eagerly created report of language and locale state and sends it as a JSON analytics
 * event. Field initializers read Language when the singleton is built, so loading this class also
 * loads Language. report refreshes the time zone, current language, config level and system locale
 * before serializing the whole object. The default language, version and supported set stay as
 * first read.
 */
package com.privilin.hmcp.beans;

import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.JsonUtil;
import com.privilin.hmcp.utils.LogUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class LanguageReport {
    private static final String TAG = "LanguageReport";
    /**
     * Built during class initialization, so Language.getCurrentLanguage must already return a
     * non-null value at that point.
     */
    private static LanguageReport sInstance = new LanguageReport();
    public String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US);
    /**
     * {@link Language#getConfig()}
     */
    public String language = Language.getCurrentLanguage().getConfig();
    public int languageConfigLevel = Language.getCurrentLanguageConfigLevel();
    public final String sdkDefaultLanguage = Language.getDefaultLanguage().getConfig();
    public String systemLanguage = Locale.getDefault().toString();
    public final String versionName = "master-6.5-877f0e80";
    public final HashSet<String> supportedLanguageConfigSet = Language.getSupportedLanguageConfigSet();
    public boolean isPlayBy211 = true;

    private LanguageReport() {
    }

    public static LanguageReport getInstance() {
        return sInstance;
    }

    @Override
    public String toString() {
        return JsonUtil.toJsonString(this);
    }

    /**
     * Returns this so calls can chain, as in getInstance().updateIsPlayBy211(false).report().
     */
    public LanguageReport updateIsPlayBy211(boolean isPlayBy211) {
        this.isPlayBy211 = isPlayBy211;
        return this;
    }

    public static final String LANGUAGE_REPORT_ID = "15488";

    public void report() {
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US);
        language = Language.getCurrentLanguage().getConfig();
        languageConfigLevel = Language.getCurrentLanguageConfigLevel();
        systemLanguage = Locale.getDefault().toString();
        LogUtils.d(TAG, "report " + this);
        CountlyUtil.recordEvent(LANGUAGE_REPORT_ID, toString());
    }
}
