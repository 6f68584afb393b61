// Stand-in for Google Analytics' HitBuilders (play-services-analytics-impl is not served here):
// builds the hit as a plain map of parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds each hit as a map under plain keys such as "type", "category", "action" and "label",
 * unlike Google Analytics, whose hit builders use its own "&"-prefixed parameter names such as
 * "&t" and "&ec".
 */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {
        final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        T set(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        /** build(). */
        public Map<String, String> d() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("type", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder(String category, String action) {
            set("type", "event").set("category", category).set("action", action);
        }

        /** setLabel(label). */
        public EventBuilder j(String label) {
            return set("label", label);
        }
    }

    public static class ExceptionBuilder extends HitBuilder<ExceptionBuilder> {
        public ExceptionBuilder() {
            set("type", "exception");
        }

        /** setDescription(description). */
        public ExceptionBuilder h(String description) {
            return set("description", description);
        }
    }
}
