/*
 * Callback contract that receives a Requester, stream items, and a completion or error signal.
 */
package unnamed;

public interface Subscriber2<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T item);

    void onSubscribe(Requester requester);
}
