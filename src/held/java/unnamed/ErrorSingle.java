/*
 * Source that fails at once. On each subscription it gives the observer a handle from Disposables,
 * then delivers the stored error and never a value.
 */
package unnamed;

import io.reactivex.disposables.Disposables;

public final class ErrorSingle<T> extends MaybeBase<T> {

    final Throwable error;

    public ErrorSingle(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(MaybeListener<? super T> observer) {
        observer.onSubscribe(Disposables.a());
        observer.onError(error);
    }

}
