/*
 * Transition that never animates: transition always returns false. Its Factory hands out one
 * shared instance for any data source, cast to the requested type, and getFactory likewise returns
 * one shared factory.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {

    static final NoTransition<?> instance = new NoTransition<>();
    private static final TransitionFactory<?> factory = new NoTransition.Factory<>();

    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) factory;
    }

    @Override
    public boolean transition(final Object current, final Transition.Callback adapter) {
        return false;
    }

    public static class Factory<R> implements TransitionFactory<R> {

        @Override
        public Transition<R> build(final DataSource dataSource, final boolean isFirstResource) {
            return (Transition<R>) NoTransition.instance;
        }

    }

}
