/*
 * Turns a source that only completes or fails into an item stream that never emits items. Each
 * subscriber gets a ToObservableObserver that passes only completion and error downstream. That
 * wrapper is also the downstream's disposal handle and an always-empty fused queue, so disposing
 * it disposes the upstream source.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class CompletableToObservable<T> extends ObservableBase<T> {

    final CompletionSource source;

    public CompletableToObservable(CompletionSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        source.subscribe(new ToObservableObserver(observer));
    }

    static final class ToObservableObserver extends FusedQueueBase<Void> implements CompletionObserver {

        final ItemObserver<?> downstream;

        DisposeHandle upstream;

        ToObservableObserver(ItemObserver<?> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(DisposeHandle d) {
            // DisposableHelper.validate accepts d only while no upstream handle is stored, so the
            // downstream gets onSubscribe at most once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public int requestFusion(int mode) {
            // only the asynchronous fusion mode can be granted
            return mode & 2;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public Void poll() throws Exception {
            return null;
        }

        /**
         * Always reports empty, and poll always returns null, so a fused downstream only ever sees
         * the terminal signal.
         */
        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public void clear() {
        }
    }
}
