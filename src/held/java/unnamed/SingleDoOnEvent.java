/*
 * Wraps a single-value source so that a callback sees each success value or error before it is
 * passed on. If the callback fails on success, the result turns into an error; if it fails on
 * error, its failure is joined with the original error in a CompositeException.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class SingleDoOnEvent<T> extends Single<T> {
    final SingleSource<T> source;
    final BiConsumer<? super T, ? super Throwable> onEventAction;

    public SingleDoOnEvent(SingleSource<T> s, BiConsumer<? super T, ? super Throwable> aOnEvent) {
        source = s;
        onEventAction = aOnEvent;
    }

    @Override
    protected void subscribeActual(Observer2<? super T> s) {
        source.subscribe(new DoOnEventObserver(s));
    }

    final class DoOnEventObserver implements Observer2<T> {

        private final Observer2<? super T> downstream;

        DoOnEventObserver(Observer2<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onError(Throwable e) {
            try {
                // The callback receives a null value on error, so it tells the two cases apart by
                // which argument is non-null.
                onEventAction.accept(null, e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                e = new CompositeException(e, ex);
            }

            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            try {
                onEventAction.accept(value, null);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                // Returning here keeps downstream from receiving onSuccess after onError.
                return;
            }

            downstream.onSuccess(value);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }
    }

}
