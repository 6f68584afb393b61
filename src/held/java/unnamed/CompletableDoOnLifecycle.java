/*
 * Wraps a CompletableSource so user callbacks run at each point of a subscription's life:
 * subscribe, complete, error, after termination, dispose and finally. subscribeActual puts a
 * DoOnLifecycleObserver between the source and each downstream observer; it stores the upstream
 * Disposable and hands itself downstream as the Disposable. A terminal event first runs its own
 * callback and onAfterTerminate, then signals downstream, and on the normal path then runs
 * onFinally. Setting upstream to DisposableHelper.DISPOSED marks a subscription whose onSubscribe
 * callback threw, and later terminal events from the source are then ignored or passed to
 * RxJavaPlugins.q.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class CompletableDoOnLifecycle extends Completable2 {
    final CompletableSource source;
    final Consumer<? super Disposable> onSubscribe;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Action onAfterTerminate;
    final Action onDispose;
    final Action onFinally;

    /**
     * The last two parameters are onFinally and then onDispose, the reverse of the field order, so
     * callers must pass them by position.
     */
    public CompletableDoOnLifecycle(CompletableSource source,
                                    Consumer<? super Disposable> onSubscribe,
                                    Consumer<? super Throwable> onError,
                                    Action onComplete,
                                    Action onAfterTerminate,
                                    Action onFinally,
                                    Action onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onFinally = onFinally;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(CompletableObserver s) {
        source.subscribe(new DoOnLifecycleObserver(s));
    }

    final class DoOnLifecycleObserver implements CompletableObserver, Disposable {

        final CompletableObserver downstream;

        Disposable upstream;

        DoOnLifecycleObserver(CompletableObserver actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable ex) {
                // The upstream is disposed and marked DISPOSED, so later onComplete or onError
                // calls from the source are dropped. Downstream gets onSubscribe and the error
                // through EmptyDisposable.error, not through this observer.
                Exceptions.b(ex);
                d.dispose();
                upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(ex, downstream);
                return;
            }
            // Only the first Disposable is stored and passed on, so downstream gets onSubscribe
            // once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            // onComplete runs before onAfterTerminate. If either throws, downstream gets that
            // exception through onError instead of onComplete, and the method returns before
            // runFinally.
            try {
                onComplete.run();
                onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.b(e);
                downstream.onError(e);
                return;
            }

            downstream.onComplete();
            runFinally();
        }

        @Override
        public void onError(Throwable e) {
            if (upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.q(e);
                return;
            }
            try {
                onError.accept(e);
                onAfterTerminate.run();
            } catch (Throwable ex) {
                Exceptions.b(ex);
                // Both failures reach downstream: the source's error and the callback's exception
                // are joined into one CompositeException.
                e = new CompositeException(e, ex);
            }

            downstream.onError(e);
            runFinally();
        }

        @Override
        public boolean isDisposed() {
            // upstream is only set in onSubscribe, so this must not be called before that.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            // onDispose runs before the upstream is disposed. Its exception goes to
            // RxJavaPlugins.q, so the upstream is still disposed.
            try {
                onDispose.run();
            } catch (Throwable e) {
                Exceptions.b(e);
                RxJavaPlugins.q(e);
            }
            upstream.dispose();
        }

        /**
         * Runs after downstream already has its terminal event, so an exception here cannot be
         * signalled downstream and goes to RxJavaPlugins.q instead.
         */
        void runFinally() {
            try {
                onFinally.run();
            } catch (Throwable e) {
                Exceptions.b(e);
                RxJavaPlugins.q(e);
            }
        }
    }
}
