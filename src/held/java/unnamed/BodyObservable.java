/*
 * Unwraps a stream of HTTP responses into their bodies. The body of each successful Response is
 * forwarded downstream, and the first unsuccessful one becomes an HttpException error.
 * BodyObserver keeps a terminated flag that onNext, onComplete and onError share. Once it has sent
 * its own error, it drops any later completion and sends any later error to RxHooks.onError
 * instead of downstream.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

final class BodyObservable<T> extends Observable<T> {
   private final Observable<Response<T>> upstream;

   BodyObservable(Observable<Response<T>> upstream) {
      this.upstream = upstream;
   }

   @Override
   protected void subscribeActual(FlowableSubscriber<? super T> observer) {
      this.upstream.subscribe(new BodyObservable.BodyObserver(observer));
   }

   private static class BodyObserver<R> implements FlowableSubscriber<Response<R>> {
      private final FlowableSubscriber<? super R> observer;
      private boolean terminated;

      BodyObserver(FlowableSubscriber<? super R> observer) {
         this.observer = observer;
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         this.observer.onSubscribe(disposable);
      }

      @Override
      public void onNext(Response<R> response) {
         if (response.isSuccessful()) {
            this.observer.onNext(response.body());
         } else {
            // The flag is set before the error is delivered, so a completion from upstream that
            // arrives afterwards is swallowed and never follows the error downstream.
            this.terminated = true;
            HttpException e = new HttpException(response);

            try {
               this.observer.onError(e);
            } catch (Throwable inner) {
               // If the downstream throws while it handles the error, fatal throwables are
               // rethrown first. Otherwise the HTTP error and the new failure are combined and
               // reported together to RxHooks.
               Exceptions.throwIfFatal(inner);
               RxHooks.onError(new CompositeException(new Throwable[]{e, inner}));
            }
         }

      }

      @Override
      public void onComplete() {
         if (!this.terminated) {
            this.observer.onComplete();
         }

      }

      @Override
      public void onError(Throwable throwable) {
         if (!this.terminated) {
            this.observer.onError(throwable);
         } else {
            // Reached only when upstream errors after an unsuccessful response has already ended
            // the stream. The upstream throwable is attached as the cause.
            AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            assertionError.initCause(throwable);
            RxHooks.onError(assertionError);
         }

      }
   }
}
