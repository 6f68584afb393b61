/*
 * Computes a quintic ease-out curve that moves fast at first and slows toward the end.
 */
package unnamed;

public class EaseOutQuintInterpolator extends Easing {
    @Override
    public Float interpolate(float currentTime, float start, float distance, float totalTime) {
        // Rescales time to t/T−1, so t=0 gives start and t=T gives start+distance; halfway with
        // start 0 and distance 100 gives 96.875.
        return distance * ((currentTime = currentTime / totalTime - 1) * currentTime * currentTime * currentTime * currentTime + 1) + start;
    }
}
