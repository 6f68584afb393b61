/*
 * Linear easing that returns b plus the fraction t/d of c.
 */
package unnamed;

public class LinearFloatEvaluator extends Easing {

    @Override
    public Float evaluate(float t, float b, float c, float d) {
    return c * t / d + b;
  }
}
