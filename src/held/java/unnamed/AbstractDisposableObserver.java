/*
 * Keeps the upstream Disposable from onSubscribe in one atomic slot that dispose and isDisposed
 * share, and runs the onStart hook only after setOnce accepts that upstream.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * @param <T> object type
 */
public abstract class AbstractDisposableObserver<T> implements ValueObserver<T>, Disposable {

    final AtomicReference<Disposable> upstream = new AtomicReference();

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        if (ConsumerHelper.setOnce(this.upstream, d, this.getClass())) {
            onStart();
        }
    }

    protected void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public final boolean isDisposed() {
        // Before onSubscribe the slot is null, so this reports false until dispose swaps in the
        // DISPOSED marker.
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }
}
