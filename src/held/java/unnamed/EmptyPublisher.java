/*
 * One shared flowable that completes each subscriber at once without emitting items, and reports a
 * null scalar value through call.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class EmptyPublisher extends KeyFlowable<Object> implements ValueSupplier<Object> {

    public static final KeyFlowable<Object> INSTANCE = new EmptyPublisher();

    private EmptyPublisher() { }

    @Override
    public void subscribeActual(Subscriber<? super Object> subscriber) {
        EmptySubscription.complete(subscriber);
    }

    @Override
    public Object call() {
        return null; // null scalar
    }

}
