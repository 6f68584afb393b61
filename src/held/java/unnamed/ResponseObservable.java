/*
 * Turns a Retrofit Call into an Observable that emits the whole Response and then completes. Each
 * subscription clones the call, hands the observer a CallbackObserver as its Disposable, and
 * enqueues the clone unless the observer disposed during onSubscribe. The callback shares a
 * disposed flag with dispose(), which also cancels the call, so a response arriving after disposal
 * is dropped.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import retrofit2.Response;

final class ResponseObservable<T> extends Observable<Response<T>> {
    private final Call<T> source;

    ResponseObservable(Call<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        // Cloning gives each subscriber its own call, since a Retrofit Call can be executed only
        // once.
        Call<T> call = this.source.clone();
        CallbackObserver<T> callback =
                new CallbackObserver<T>(call, observer);

        observer.onSubscribe(callback);

        // The observer may dispose inside onSubscribe; checking here avoids enqueuing a request
        // whose result nobody will receive.
        if (callback.isDisposed()) {
            return;
        }

        call.enqueue(callback);
    }

    private static final class CallbackObserver<T> implements Disposable, Callback<T> {
        private final Call<?> call;
        private final Observer<? super Response<T>> observer;
        private volatile boolean disposed;
        /**
         * Set just before onComplete, so an exception thrown from onComplete goes to the global
         * handler instead of a second terminal onError.
         */
        boolean terminated = false;

        CallbackObserver(Call<?> call, Observer<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (this.disposed) {
                return;
            }

            try {
                this.observer.onNext(response);

                if (!this.disposed) {
                    this.terminated = true;
                    this.observer.onComplete();
                }
            } catch (Throwable t) {
                if (this.terminated) {
                    RxJavaPlugins.onError(t);
                } else if (!this.disposed) {
                    try {
                        this.observer.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A failure caused by cancellation, as after dispose(), is not forwarded to the
            // observer.
            if (call.isCanceled()) return;

            try {
                this.observer.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
