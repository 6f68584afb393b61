/*
 * Quadratic ease-out returning startValue + endValue·t(2 − t), where t = elapsed/duration; for
 * example start 10, end 20 at t = 0.5 gives 25.
 */
package unnamed;

public class QuadraticEaseOutInterpolator extends EasingFunction {
    @Override
    public Float interpolate(float elapsed, float startValue, float endValue, float duration) {
        elapsed /= duration;
        return -endValue * elapsed * (elapsed - 2) + startValue;
    }
}
