// Stand-in for AppMetrica's com.yandex.metrica.YandexMetricaConfig (not served here): holds the
// API key.
package com.yandex.metrica;

/**
 * Carries only the API key, unlike AppMetrica's config, which also holds further settings such as
 * logging and session timeout.
 */
public class YandexMetricaConfig {
    public final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
