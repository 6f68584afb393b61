/*
 * Holds an event type with its subscriber and listener collections, a filter and an enabled flag;
 * only the type is set by the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class EventRegistry<T> {
    private Class<T> type;
    private Collection<Subscriber<T>> subscribers;
    private Collection<Listener<T>> listeners;
    private EventFilter<? super T> filter;
    private boolean enabled;

    public EventRegistry(Class<T> type) {
        this.type = type;
    }

    /**
     * Creates the list on first access and returns that same mutable list afterwards, so any
     * changes made to the returned collection are kept.
     */
    public Collection<Subscriber<T>> getSubscribers() {
        if (subscribers == null) {
            subscribers = new ArrayList<>();
        }
        return subscribers;
    }

    /**
     * Same lazy creation as getSubscribers, with its own separate list.
     */
    public Collection<Listener<T>> getListeners() {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        return listeners;
    }

    public Class<T> getType() {
        return type;
    }

    public EventFilter<? super T> getFilter() {
        return filter;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
