/*
 * Turns a single-value source into a Maybe that never completes empty: success and error pass
 * through. ToMaybeObserver sits between source and downstream and is also the downstream's
 * Disposable, delegating dispose and isDisposed to the upstream handle.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleToMaybe<T> extends Maybe<T> {
    final SingleSource<T> source;

    public SingleToMaybe(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new ToMaybeObserver<T>(observer));
    }

    static final class ToMaybeObserver<T> implements Observer2<T>, Disposable {
        final MaybeObserver<? super T> downstream;

        /**
         * Null until onSubscribe; set to DISPOSED after a terminal signal or dispose.
         */
        Disposable upstream;

        ToMaybeObserver(MaybeObserver<? super T> downstream) {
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
            // validate accepts d only while no upstream is held yet; otherwise d is not stored and
            // downstream is not told twice.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

    }
}
