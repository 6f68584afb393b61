/*
 * Retry policy that counts down the remaining attempts and scales the wait between them; the
 * defaults are three retries at 2500 ms with a multiplier of 1.0, so the delay stays constant.
 */
package unnamed;

import com.octo.android.robospice.retry.RetryPolicy;
import com.octo.android.robospice.persistence.exception.SpiceException;

public class DefaultRetryPolicy implements RetryPolicy {

    private int retryCount;
    private long timeoutMs;
    private float backoffMultiplier;

    public DefaultRetryPolicy() {
        this(3, 2500, 1.0f);
    }

    public DefaultRetryPolicy(int retryCount, long timeout, float backoffMultiplier) {
        this.retryCount = retryCount;
        this.timeoutMs = timeout;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public long getDelayBeforeRetry() {
        return timeoutMs;
    }

    @Override
    public void retry(SpiceException e) {
        retryCount--;
        // Each retry multiplies the delay: with a multiplier of 2.0, 2500 becomes 5000 and then
        // 10000, and the long cast drops any fraction.
        timeoutMs = (long) (timeoutMs * backoffMultiplier);
    }

}
