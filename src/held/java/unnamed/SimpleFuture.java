/*
 * A settable future: a result or an exception is stored once, and callers blocked in get share one
 * lazily created waiter that is released when the future completes or is cancelled. All state
 * changes happen under the object's lock, but the single registered ResultCallback is always
 * invoked outside that lock, at most once. chainTo copies another future's outcome into this one
 * and sets that future as parent for cancellation.
 */
package unnamed;

import com.koushikdutta.async.b;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SimpleFuture<T> extends CancellableBase implements ChainableFuture<T> {
    @Override
    public final ResultCallback chain(ResultCallback callback) {
        // When the callback is itself chainable, this future is first added to it as a cancel
        // handle, then the callback is registered through then.
        if (callback instanceof ChainableCallback)
            ((ChainableCallback) callback).addCallback(this);
        then(callback);
        return callback;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return cancel();
    }

    T result;
    Exception exception;
    b waiter;
    ResultCallback<T> callback;
    boolean suppressCallback;

    @Override
    public T get() throws InterruptedException, ExecutionException {
        b waiter;
        synchronized (this) {
            // If the future is already settled, get returns or throws at once without creating a
            // waiter.
            if (isCancelled() || isDone())
                return getOrThrow();
            // The waiter is taken under the lock but waited on outside it, so setComplete can
            // still enter the lock while get is blocked.
            waiter = ensureWaiter();
        }
        waiter.a();
        return getOrThrow();
    }

    b ensureWaiter() {
        if (waiter == null)
            waiter = new b();
        return waiter;
    }

    void releaseWaiter() {
        if (waiter != null) {
            waiter.b();
            waiter = null;
        }
    }

    private T getOrThrow() throws ExecutionException {
        // Any stored exception is wrapped in ExecutionException, including the
        // CancellationException that cancel stores.
        if (exception != null)
            throw new ExecutionException(exception);
        return result;
    }


    /**
     * Puts every field back to its initial value after super.resetState, and drops any pending
     * callback without calling it.
     */
    public SimpleFuture<T> reset() {
        super.resetState();
        result = null;
        exception = null;
        waiter = null;
        callback = null;
        suppressCallback = false;
        return this;
    }

    @Override
    public SimpleFuture<T> then(ResultCallback<T> callback) {
        // Only one callback is kept, so a later then replaces one that has not fired yet. If the
        // future is already done or cancelled, the callback is taken at once and run outside the
        // lock.
        ResultCallback<T> c = null;
        synchronized (this) {
            this.callback = callback;
            if (isDone() || isCancelled())
                c = takeCallback();
        }
        invokeCallback(c);
        return this;
    }

    public SimpleFuture<T> chainTo(final ChainableFuture<T> future) {
        future.then(asCallback());
        setParent(future);
        return this;
    }

    public boolean setComplete(Exception e, T result) {
        ResultCallback<T> c;
        synchronized (this) {
            // When the base returns false, the future was already settled, so the first outcome
            // stands, nothing fires and false is returned.
            if (!super.completeEmpty())
                return false;

            this.result = result;
            this.exception = e;
            releaseWaiter();
            // Taking the callback under the lock makes it fire at most once, even when then and
            // setComplete race.
            c = takeCallback();
        }

        invokeCallback(c);

        return true;
    }

    private ResultCallback<T> takeCallback() {
        ResultCallback<T> ret = callback;
        callback = null;
        return ret;
    }

    private void invokeCallback(ResultCallback<T> c) {
        // A callback is skipped once suppressCallback is true, which cancelSilently sets.
        if (c != null && !suppressCallback)
            c.onCompleted(exception, result);
    }

    @Override
    public boolean cancel() {
        // Passes the current suppressCallback value, so a plain cancel keeps any silence that was
        // already in effect.
        return cancelInternal(suppressCallback);
    }

    private boolean cancelInternal(boolean suppressCallback) {
        // When super.cancel refuses, nothing here changes and false is returned.
        if (!super.cancel())
            return false;
        ResultCallback<T> c;
        synchronized (this) {
            exception = new CancellationException();
            releaseWaiter();
            c = takeCallback();
            // This flag is set before invokeCallback reads it, so cancelSilently drops the
            // callback taken just above.
            this.suppressCallback = suppressCallback;
        }
        invokeCallback(c);
        return true;
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        b waiter;
        synchronized (this) {
            if (isCancelled() || isDone())
                return getOrThrow();
            waiter = ensureWaiter();
        }
        // When the timed wait reports true, the stored outcome is returned; otherwise
        // TimeoutException is thrown and the future stays pending.
        if (waiter.c(timeout, unit))
            return getOrThrow();
        throw new TimeoutException();
    }

    @Override
    public SimpleFuture<T> setParent(CancelHandle listener) {
        super.setParent(listener);
        return this;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public boolean completeEmpty() {
        // Completes with a null result and no exception.
        return setResult(null);
    }

    public boolean cancelSilently() {
        return cancelInternal(true);
    }

    /**
     * An adapter that copies another future's completion into this one through setComplete;
     * chainTo registers it on the source future.
     */
    public ResultCallback<T> asCallback() {
        return new ResultCallback<T>() {
            @Override
            public void onCompleted(Exception e, T result) {
                setComplete(e, result);
            }
        };
    }

    public boolean setException(Exception e) {
        return setComplete(e, null);
    }

    public boolean setResult(T result) {
        return setComplete(null, result);
    }

}
