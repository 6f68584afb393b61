/*
 * Wraps a single-value source so a consumer sees each error before it is passed on.
 * subscribeActual subscribes one DoOnErrorObserver per subscriber, which forwards subscription and
 * success untouched and calls the consumer only on error.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class SingleDoOnError<T> extends Single<T> {
    final SingleSource<T> source;
    final Consumer<? super Throwable> onErrorConsumer;

    public SingleDoOnError(SingleSource<T> source, Consumer<? super Throwable> onErrorConsumer) {
        this.source = source;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    protected void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new DoOnErrorObserver(observer));
    }

    final class DoOnErrorObserver implements Observer2<T> {

        private final Observer2<? super T> downstream;

        DoOnErrorObserver(Observer2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable ex) {
            try {
                // If the consumer itself throws, that throwable goes to throwIfFatal first and is
                // then combined with the original into a CompositeException, so downstream
                // receives both instead of losing either.
                onErrorConsumer.accept(ex);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                ex = new CompositeException(ex, e);
            }

            downstream.onError(ex);
        }

        @Override
        public void onSubscribe(Disposable write) {
            downstream.onSubscribe(write);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }
    }
}
