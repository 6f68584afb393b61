/*
 * Holds either a Retrofit response or a throwable, never both. The constructor is private, and
 * each factory rejects a null argument and passes null for the other field.
 */
package unnamed;

import javax.annotation.Nullable;

public final class Result2<T> {
    @Nullable
    private final retrofit2.Response<T> response;
    @Nullable
    private final Throwable error;

    private Result2(@Nullable retrofit2.Response<T> response, @Nullable Throwable error) {
        this.response = response;
        this.error = error;
    }

    public static <T> Result2<T> error(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        }
        return new Result2<>(null, error);
    }

    public static <T> Result2<T> success(retrofit2.Response<T> response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        return new Result2<>(response, null);
    }

}
