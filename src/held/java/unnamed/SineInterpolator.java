/*
 * Sine ease-out curve: the result is b at t = 0 and b + c at t = d.
 */
package unnamed;

public class SineInterpolator extends Easing{
    @Override
    public Float interpolate(final float t, final float b, final float c, final float d) {
        // Example: t = d/2 gives b + c times sin(pi/4), about b + 0.707 c.
        return c * (float) Math.sin(t / d * (Math.PI / 2)) + b;
    }
}
