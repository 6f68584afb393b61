/*
 * Collects, per class and annotation type, the members from getMembers that carry that annotation,
 * mapped through mapMember. Superclasses and interfaces are included by recursion. Results are
 * cached in a two-level concurrent map keyed by class, then annotation type, so a repeat lookup
 * returns the same collection. Each matching member is made accessible as a side effect.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class AnnotationIndex<T extends AccessibleObject, M> {

    private final ConcurrentMap<Class, ConcurrentMap<Class<? extends Annotation>, Collection<M>>> cache = new ConcurrentHashMap<>();

    private Collection<M> getCached(Class type, Class<? extends Annotation> annotationType) {
        Map<Class<? extends Annotation>, Collection<M>> cache = this.cache.get(type);
        if (cache != null) {
            Collection<M> result = cache.get(annotationType);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public Collection<M> collectAnnotated(final Class type, final Class<? extends Annotation> annotationType) {
        // getSuperclass gives null past Object and for interfaces, which ends the recursion with
        // an empty list.
        if (type == null) {
            return Collections.emptyList();
        }

        Collection<M> cached = getCached(type, annotationType);
        if (cached != null) {
            return cached;
        }

        if (getCached(type, annotationType) != null) {
            return Collections.emptyList();
        }

        // A LinkedHashSet keeps discovery order (own members, then the superclass chain, then
        // interfaces) and drops members reached through several paths.
        final Set<M> annotated = new LinkedHashSet<>();

        for (T member : getMembers(type)) {

            if (member.isAnnotationPresent(annotationType)) {

                member.setAccessible(true); // Allows use of private / protected methods and fields

                annotated.add(mapMember(member));
            }
        }

        // Collect from super class
        annotated.addAll(collectAnnotated(type.getSuperclass(), annotationType));

        // collect from interfaces
        for (final Class i : type.getInterfaces()) {
            annotated.addAll(collectAnnotated(i, annotationType));
        }

        ConcurrentMap<Class<? extends Annotation>, Collection<M>> map = new ConcurrentHashMap<>();
        // putIfAbsent makes concurrent callers share one inner map per class; two threads may
        // still both compute the same entry, and the later put wins.
        ConcurrentMap<Class<? extends Annotation>, Collection<M>> previousValue = cache.putIfAbsent(type, map);
        if (previousValue != null) {
            map = previousValue;
        }

        map.put(annotationType, annotated);

        return annotated;
    }

    protected abstract T[] getMembers(Class type);

    protected abstract M mapMember(T member);


}
