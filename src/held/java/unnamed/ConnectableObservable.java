/*
 * Adds a refCount operator that wraps a published form of this observable in ObservableRefCount,
 * and leaves connection to subclasses.
 */
package unnamed;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.SchedulerSupport;
import io.reactivex.internal.operators.observable.ObservablePublishAlt;
import io.reactivex.internal.operators.observable.ObservableRefCount;

public abstract class ConnectableObservable<T> extends Observable<T> {
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    @NonNull
    public Observable<T> refCount() {
        // The result of publish() is wrapped, and the outcome passes through the
        // RxJavaPlugins.onAssembly hook before being returned.
        return RxJavaPlugins.onAssembly(new ObservableRefCount<T>(this.publish()));
    }

    private ConnectableObservable<T> publish() {
        // Only a ConnectableSource is re-published from its underlying source; any other instance
        // is returned unchanged.
        if (this instanceof ConnectableSource) {
            return RxJavaPlugins.onAssembly(new ObservablePublishAlt<T>(((ConnectableSource<T>) this).source()));
        }

        return this;
    }

    public abstract void connect(@NonNull Consumer<? super Disposable> connection);
}
