/*
 * Abstract Observable that also receives values through accept.
 */
package unnamed;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;

public abstract class SerializableObservable<T> extends Observable<T> implements Consumer<T> {

    @CheckReturnValue
    @NonNull
    public final SerializableObservable<T> serialized() {
        // Already-serialized instances are returned as they are, so repeated calls do not stack
        // wrappers.
        if (this instanceof SerializedObservable) {
            return this;
        }
        return new SerializedObservable<T>(this);
    }

    @Override
    public abstract void accept(@NonNull T value);
}
