/*
 * Circular ease-out: yields b at t = 0, rising steeply and flattening to b + c at t = d.
 */
package unnamed;

public class CircularEvaluator extends Easing {

    @Override
    public Float evaluate(final float t, final float b, final float c, final float d) {
        final float x = (t / d) - 1f;
        return (c * (float) Math.sqrt(1f - (x * x)) + b);
    }

}
