/*
 * Computes an exponential ease-in value from elapsed progress, start value, total change and
 * duration.
 */
package unnamed;

/**
 * Интерполирует вдоль экспоненциальной кривой. Ускорение растёт.
 */
public class ExponentialInterpolator extends Easing {

  public ExponentialInterpolator() {
  }

  @Override
  public Float evaluate(float progress, float initialValue, float changeInValue, float duration) {
    // Zero progress returns initialValue exactly, because the formula would give about 0.001 of
    // changeInValue there. At progress equal to duration the exponent is 0, so the result is
    // initialValue plus changeInValue.
    return (progress == 0)
        ? initialValue
        : changeInValue * (float) Math.pow(2, 10 * (progress / duration - 1)) + initialValue;
  }

}
