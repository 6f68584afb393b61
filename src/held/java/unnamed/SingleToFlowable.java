/*
 * Adapts a single source to a flowable subscriber. On subscription it wraps the downstream in an
 * observer that forwards onNext, onError and onComplete unchanged. When upstream arrives, the
 * observer hands itself downstream as a Disposable and requests without bound.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class SingleToFlowable<T> extends Observable<T> {
    final SingleSource<? extends T> source;

    public SingleToFlowable(SingleSource<? extends T> src){
        this.source = src;
    }

    @Override
    protected void subscribeActual(FlowableSubscriber<? super T> ep) {
        this.source.subscribe(new SingleToFlowableObserver(ep));
    }

    static final class SingleToFlowableObserver<T> implements SingleObserver<T>, Disposable {
        Requester upstream;
        final FlowableSubscriber<? super T> downstream;

        SingleToFlowableObserver(FlowableSubscriber<? super T> actual){
            this.downstream = actual;
        }

        @Override
        public void dispose() {
            this.upstream.cancel();
            // The CANCELLED sentinel is exactly what isDisposed checks for.
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Requester s) {
            // validate refuses a second upstream while one is already set, so only the first is
            // stored and requested from.
            if(SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
                // Long.MAX_VALUE asks for everything, so demand never holds the source back.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onNext(T value) {
            this.downstream.onNext(value);
        }
    }
}
