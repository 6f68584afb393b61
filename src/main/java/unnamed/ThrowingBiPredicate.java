package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Represents a predicate of two arguments that can throw exceptions.
 */
public interface ThrowingBiPredicate<T1, T2> {
    /**
     * Both arguments are marked non-null; checked exceptions propagate to the caller.
     */
    boolean test(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
