/*
 * Helpers for event kinds and event lists. A comparator sorts events newest first. Name lookups
 * read a custom kind's name from that kind's own properties, and look up every other kind in a
 * kinds table, as the color lookup does. Get and set methods give access to a kind's free-form
 * property map.
 */
package unnamed;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.internal.LinkedTreeMap;

import io.swagger.server.network.models.EstoreEventType;

import java.util.Comparator;
import java.util.Map;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.model.EventItem;

public final class EstoreEventUtils {

    /**
     * Orders by begin descending, then bookmarks before non-bookmarks, then id descending with
     * null ids last; for example, with equal begins, both bookmarked, ids 7 and 3 put 7 first.
     */
    public static final Comparator<EventItem> eventOrder;

    static {
        eventOrder = new Comparator<EventItem>() {

            @Override
            public int compare(@NonNull EventItem o1, @NonNull EventItem o2) {
                if (o1 == o2) return 0;

                int dt = (o1.getBegin() > o2.getBegin()) ? -1 :
                        (o1.getBegin() < o2.getBegin()) ? 1 : 0;

                if (dt == 0) {
                    dt = (o1.isBookmark() == o2.isBookmark()) ? 0 :
                            (o1.isBookmark()) ? -1 : 1;

                    if (dt == 0) {
                        Long oid1 = o1.getId();
                        Long oid2 = o2.getId();

                        // o1 null with o2 non-null falls through to return 1, placing the null id
                        // after; two nulls compare equal.
                        if (oid1 == null) {
                            if (oid2 == null) return 0;
                        } else {
                            if (oid2 == null) return -1;
                            if (oid1 > oid2) return -1;
                            if (oid1 < oid2) return 1;
                            return 0;
                        }

                        return 1;
                    }
                }

                return dt;
            }
        };
    }

    @Nullable
    public static String getEventName(
            @NonNull CameraCache bb,
            @NonNull EstoreEventType kind) {
        // Custom kinds take their name only from the kind's own name property, which may be
        // missing and yield null.
        if (isCustomKind(kind)) {
            final String gn = getPropertyString(kind, "name");

            return gn != null ?
                    gn :
                    null;
        }

        return bb.getEstoreKinds().getName(kind.getKind());
    }

    @Nullable
    public static String getDisplayName(@NonNull EstoreEventType kind) {

        if (isCustomKind(kind)) {
            final String gn = getPropertyString(kind, "name");

            return gn != null ?
                    gn :
                    null;
        }

        // Same lookup as getEventName, but the kinds table comes from the app-wide injected event
        // bus instead of a passed-in cache.
        return App.getInject()
                .getEventBus()
                .getEstoreKinds()
                .getName(kind.getKind());
    }

    @Nullable
    public static String getPropertyString(@NonNull EstoreEventType type, @NonNull String name) {
        final Object p = type.getProperties();

        // Only a non-empty Map is read; a missing key or a non-String value gives null, and
        // exceptions from get are swallowed.
        if (p instanceof Map && !((Map) p).isEmpty()) {
            try {
                final Object v = ((Map) p).get(name);

                if (v instanceof String) return (String) v;
            } catch (Exception ignore) {
            }
        }

        return null;
    }

    public static void setProperty(
            @NonNull EstoreEventType type,
            @NonNull String name,
            @Nullable Object value) {

        final Object p = type.getProperties();

        if (value != null) {
            final Map props;
            // When the properties are not a Map, a new LinkedTreeMap replaces them, discarding
            // whatever was there.
            if (p instanceof Map) {
                props = (Map) p;
            } else {
                props = new LinkedTreeMap<String, Object>();
                type.setProperties(props);
            }

            props.put(name, value);
        } else
        if (p instanceof Map) {
            ((Map) p).remove(name);
        }
    }

    @ColorInt
    public static int getEventColor(@NonNull CameraCache bb, @NonNull EstoreEventType kind) {
        return bb.getEstoreKinds().getColor(kind.getKind());
    }

    public static boolean isCustomKind(@NonNull EstoreEventType type) {
        return EstoreKinds.CUSTOM.equals(type.getKind());
    }
}
