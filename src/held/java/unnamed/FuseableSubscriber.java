/*
 * Base for a subscriber that sits between an upstream Requester and a downstream FlowSubscriber.
 * It hands itself downstream, so request, cancel, clear and isEmpty from downstream pass straight
 * through to the upstream and its queue. onSubscribe must run first because it sets upstream and,
 * when the upstream is also a queue, sets queue. The done flag makes sure the downstream sees at
 * most one terminal signal.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public abstract class FuseableSubscriber<T, R> implements FlowSubscriber<T>, ObservableResource<R> {
   protected final FlowSubscriber<? super R> actual;
   protected Requester upstream;
   protected ObservableResource<T> queue;
   /**
    * Set by the first onComplete or onError. Any terminal signal after that is either ignored
    * (completion) or sent to RxHooks (error).
    */
   protected boolean done;
   protected int sourceMode;

   public FuseableSubscriber(FlowSubscriber<? super R> actual) {
      this.actual = actual;
   }

   protected final void fail(Throwable t) {
      Exceptions.throwIfFatal(t);
      // Upstream is cancelled before the error is delivered, so no further values arrive after the
      // failure.
      this.upstream.cancel();
      this.onError(t);
   }

   protected final int transitiveFusion(int requestedFusion) {
      FuseableQueue<T> qs = this.queue;
      // Fusion is refused, returning 0, when the upstream was not a queue or when the requested
      // mode has the bit with value 4 set. Otherwise the upstream's answer is returned unchanged.
      if (qs != null && (requestedFusion & 4) == 0) {
         int m = qs.requestFusion(requestedFusion);
         // sourceMode is recorded only when the upstream accepted some mode, so a refusal leaves
         // the previous value.
         if (m != 0) {
            this.sourceMode = m;
         }

         return m;
      } else {
         return 0;
      }
   }

   @Override
   public void onComplete() {
      if (!this.done) {
         this.done = true;
         this.actual.onComplete();
      }
   }

   @Override
   public void onError(Throwable t) {
      if (this.done) {
         RxHooks.onError(t);
      } else {
         this.done = true;
         this.actual.onError(t);
      }
   }

   @Override
   public final void onSubscribe(Requester s) {
      // SubscriptionHelper.validate accepts only the first subscription. A repeated onSubscribe is
      // rejected and the stored upstream is kept.
      if (SubscriptionHelper.validate(this.upstream, s)) {
         this.upstream = s;
         if (s instanceof ObservableResource) {
            this.queue = (ObservableResource)s;
         }

         // Subclasses can override shouldPropagate to withhold the downstream onSubscribe.
         // afterSubscribe then does not run either.
         if (this.shouldPropagate()) {
            this.actual.onSubscribe(this);
            this.afterSubscribe();
         }
      }
   }

   protected void afterSubscribe() {
   }

   protected boolean shouldPropagate() {
      return true;
   }

   @Override
   public void cancel() {
      this.upstream.cancel();
   }

   @Override
   public void clear() {
      this.queue.clear();
   }

   @Override
   public boolean isEmpty() {
      return this.queue.isEmpty();
   }

   @Override
   public final boolean offer(R value) {
      // Values come only from upstream, so offering into this queue is rejected.
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public void request(long count) {
      this.upstream.request(count);
   }
}
