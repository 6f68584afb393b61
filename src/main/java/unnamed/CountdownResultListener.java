/*
 * Forwards to a wrapped listener only once a set number of successes have arrived, passing on the
 * last result, or else the first failure, whichever comes first; everything after that is
 * swallowed.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import com.octo.android.robospice.request.listener.RequestListener;

import java.util.concurrent.atomic.AtomicInteger;

public class CountdownResultListener<RESULT> implements RequestListener<RESULT> {

    final RequestListener<RESULT> delegate;
    final AtomicInteger remaining;

    public CountdownResultListener(
            @NonNull RequestListener<RESULT> delegate,
            int count) {

        this.remaining = new AtomicInteger(count);
        this.delegate = delegate;
    }

    @Override
    public void onRequestFailure(@NonNull SpiceException spiceException) {
        // Zeroing the counter also blocks later successes, whose decrement then goes negative;
        // with count 3 and one success, a failure sees 2 and is forwarded.
        if (remaining.getAndSet(0) > 0) { // Only first failure reported.
            delegate.onRequestFailure(spiceException);
        }
    }

    @Override
    public void onRequestSuccess(@NonNull RESULT newCamera) {
        if (remaining.decrementAndGet() == 0) {
            delegate.onRequestSuccess(newCamera);
        }
    }
}
