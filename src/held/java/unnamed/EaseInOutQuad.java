package unnamed;

public class EaseInOutQuad extends Easing {

  /**
   * Ease in out interpolation
   *
   * @param x          Current Time
   * @param startValue Start value
   * @param deltaValue Change in value
   * @param duration   Full Duration
   */

  @Override
  public Float interpolate(float x, float startValue, float deltaValue, float duration) {
    if ((x /= duration / 2) < 1) {
      return deltaValue / 2 * x * x + startValue;
    } else {
      return -deltaValue / 2 * ((--x) * (x - 2) - 1) + startValue;
    }
  }
}
