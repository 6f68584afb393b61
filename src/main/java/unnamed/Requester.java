/*
 * Two operations: cancel, and request with a long count n.
 */
package unnamed;

public interface Requester {

    void cancel();

    void request(long n);
}
