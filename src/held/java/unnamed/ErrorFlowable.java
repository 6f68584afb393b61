/*
 * Ends every subscription with an error and no values. The throwable is created anew for each
 * subscriber by calling the supplied Callable.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

public final class ErrorFlowable<T> extends KeyFlowable<T> {
   final Callable<? extends Throwable> errorSupplier;

   public ErrorFlowable(Callable<? extends Throwable> errorSupplier) {
      this.errorSupplier = errorSupplier;
   }

   @Override
   public void subscribeActual(Subscriber2<? super T> s) {
      Throwable error;
      try {
         error = NullChecks.requireNonNull(this.errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
      } catch (Throwable failure) {
         error = failure;
         Exceptions.throwIfFatal(failure);
      }

      EmptySubscription.error(error, s);
   }
}
