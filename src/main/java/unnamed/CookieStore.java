/*
 * Contract for saving cookies received for a URL and loading the ones to send to it.
 */
package unnamed;

import okhttp3.HttpUrl;
import okhttp3.Cookie;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;

public interface CookieStore {
    void saveCookies(HttpUrl url, List<Cookie> cookies);
    List<Cookie> loadCookies(HttpUrl url);

    /**
     * No-op store: saved cookies are dropped and every load returns an empty list.
     */
    CookieStore EMPTY = new CookieStore() {
        @Override
        public void saveCookies(HttpUrl url, List<Cookie> cookies) {

        }

        @Override
        public List<Cookie> loadCookies(HttpUrl url) {
            return Collections.emptyList();
        }
    };

}
