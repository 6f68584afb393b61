/*
 * Observer base that keeps its single upstream handle in an atomic reference, runs onStart once
 * that handle is accepted, and disposes by swapping in RxJava's DISPOSED marker.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserverBase<T> implements Observer2<T>, DisposableResource {

    final AtomicReference<DisposableResource> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(@NonNull DisposableResource d) {
        // onStart runs only when SubscriptionHelper2.setOnce reports that the handle was stored.
        if (SubscriptionHelper2.setOnce(subscription, d, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the subscription has been set on this observer; override this
     * to perform initialization.
     */
    protected void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(subscription);
    }

    @Override
    public final boolean isDisposed() {
        // True once dispose has stored the DISPOSED marker in the reference.
        return subscription.get() == DisposableHelper.DISPOSED;
    }
}
