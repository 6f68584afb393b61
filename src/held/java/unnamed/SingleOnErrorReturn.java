/*
 * Single operator that replaces an upstream error with a value. D subscribes an
 * OnErrorReturnObserver to source, and that observer forwards subscription and success unchanged.
 * On error it uses errorMapper's result when a mapper is set, and fallbackValue otherwise, so the
 * mapper takes precedence.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class SingleOnErrorReturn<T> extends kp1<T> {

    final cq1<? extends T> source;
    final vg0<? super Throwable, ? extends T> errorMapper;
    final T fallbackValue;

    public SingleOnErrorReturn(cq1<? extends T> source, vg0<? super Throwable, ? extends T> errorMapper, T fallbackValue) {
        this.source = source;
        this.errorMapper = errorMapper;
        this.fallbackValue = fallbackValue;
    }

    @Override
    protected void D(zp1<? super T> observer) {
        source.b(new OnErrorReturnObserver(observer));
    }

    final class OnErrorReturnObserver implements zp1<T> {
        private final zp1<? super T> downstream;

        OnErrorReturnObserver(zp1<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(o00 d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable throwable) {
            T v;
            if (errorMapper != null) {
                try {
                    // If the mapper itself throws, the original error and the mapper's exception
                    // both reach downstream inside one CompositeException.
                    v = errorMapper.apply(throwable);
                } catch (Throwable ex) {
                    y50.b(ex);
                    downstream.onError(new CompositeException(throwable, ex));
                    return;
                }
            } else {
                v = fallbackValue;
            }

            // A null replacement is turned into a NullPointerException whose cause is the original
            // error, so downstream never receives a null success.
            if (v == null) {
                NullPointerException npe = new NullPointerException("Value supplied was null");
                npe.initCause(throwable);
                downstream.onError(npe);
                return;
            }
            downstream.onSuccess(v);
        }
    }
}
