/*
 * Turns completion of a CompletableSource into a Single. Subscribing subscribes to the source;
 * when the source completes, the observer emits the callable's result, or the default value when
 * no callable was given. A null result becomes a NullPointerException error, while errors and the
 * Disposable from the source are forwarded unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SingleFromCallable<T> extends Single<T> {

    final CompletableSource source;

    final Callable<? extends T> callable;

    final T defaultValue;

    public SingleFromCallable(CompletableSource source, Callable<? extends T> callable, T defaultValue){
        this.source = source;
        this.defaultValue = defaultValue;
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new CallableObserver(observer));
    }

    final class CallableObserver implements CompletableObserver {
        private final SingleObserver<? super T> downstream;

        CallableObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        public void onComplete() {
            Object value;
            // The callable takes precedence when both are set; defaultValue is used only when
            // callable is null.
            if (SingleFromCallable.this.callable != null) {
                try {
                    value = SingleFromCallable.this.callable.call();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // A throwing callable ends the emission here, so onSuccess is not reached.
                    this.downstream.onError(e);
                    return;
                }
            } else {
                value =  SingleFromCallable.this.defaultValue;
            }

            // A null value is never passed to onSuccess, whether it came from the callable or from
            // defaultValue.
            if (value == null) {
                this.downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                this.downstream.onSuccess((T) value);
            }

        }

        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        public void onSubscribe(Disposable d) {
            this.downstream.onSubscribe(d);
        }
    }
}
