package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps the actual observer and delegates events to it while
 * updating the upstream Disposable on subscribe.
 *
 * @param <T> the item type
 */
public final class DelegatingSingleObserver<T> implements SingleObserver<T> {

    /**
     * Shared with whoever passed it in; disposing through it reaches the latest upstream.
     */
    final AtomicReference<Disposable> disposable;

    final SingleObserver<? super T> downstream;

    public DelegatingSingleObserver(AtomicReference<Disposable> disposable, SingleObserver<? super T> downstream) {
        this.disposable = disposable;
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace stores d without disposing the previous value; if the reference is already
        // disposed, d is disposed at once. downstream.onSubscribe is not called here.
        DisposableHelper.replace(disposable, d);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }
}
