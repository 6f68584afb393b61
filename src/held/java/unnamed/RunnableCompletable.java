/*
 * Runs an action synchronously when an observer subscribes, then signals completion or the error
 * it threw unless the observer disposed the handle first.
 */
package unnamed;

import io.reactivex.disposables.Disposables;

public final class RunnableCompletable extends BaseCompletable {

    final Action runnable;

    public RunnableCompletable(Action runnable) {
        this.runnable = runnable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Disposable d = Disposables.b();
        // The handle goes to the observer before the action runs, so disposing it during the run
        // suppresses the later signal.
        observer.onSubscribe(d);
        try {
            runnable.run();
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                // A disposed observer should get no more signals, so the error goes to the global
                // RxPlugins handler rather than being dropped.
                RxPlugins.onError(e);
            }
            // Returning here keeps onComplete from following an error.
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
