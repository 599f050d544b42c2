// Stand-in for me.goldze.mvvmhabit.http.cookie.store.CookieStore (MVVMHabit, not served here):
// where CookieJarImpl keeps the cookies of each host.
package me.goldze.mvvmhabit.http.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies kept for the url's host. */
    List<Cookie> loadCookie(HttpUrl url);
}
