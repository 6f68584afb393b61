/*
 * A future that can also be cancelled and takes result callbacks: then returns a future, attach
 * returns the callback it was given.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ChainableFuture<T> extends Cancellable, Future<T> {

    ChainableFuture<T> then(ResultCallback<T> continuation);

    <C extends ResultCallback<T>> C attach(C continuation);

}
