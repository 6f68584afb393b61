/*
 * Turns a Maybe into a completion signal: a success value is dropped and reported the same way as
 * an empty completion, while errors pass through unchanged. MaybeToSingleObserver sits between the
 * source and downstream, hands itself downstream as the Disposable, and forwards dispose and
 * isDisposed to the upstream it received.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.maybe.b;

public final class SingleFromMaybe<T> extends Completable2 implements FuseToMaybe<T> {

    final MaybeSource<T> source;

    public SingleFromMaybe(MaybeSource<T> maybe) {
        this.source = maybe;
    }

    @Override
    public Maybe<T> fuseToMaybe() {
        return RxPlugins.onAssembly(new b<T>(source));
    }

    @Override
    protected void subscribeActual(CompletableObserver subscriber) {
        source.subscribe(new MaybeToSingleObserver<T>(subscriber));
    }

    static final class MaybeToSingleObserver<T> implements MaybeObserver<T>, Disposable {
        final CompletableObserver downstream;

        Disposable upstream;

        MaybeToSingleObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first valid Disposable is kept and announced downstream; the helper rejects
            // a second subscription.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Each terminal event swaps upstream for DISPOSED, so isDisposed reports true once the
            // source has finished.
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }
}
