/*
 * A single shared Completable2 that completes each subscriber at once through
 * EmptyDisposable.complete and does no work of its own.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyCompletable extends Completable2 {
    /**
     * The one shared instance; the private constructor prevents any other from being made.
     */
    public static final Completable2 INSTANCE = new EmptyCompletable();

    private EmptyCompletable() {
    }

    @Override
    public void subscribeActual(CompletableObserver2 observer) {
        EmptyDisposable.complete(observer);
    }
}
