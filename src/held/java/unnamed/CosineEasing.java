/*
 * Cosine ease-in: returns f at time 0 and f + i at time t.
 */
package unnamed;

public class CosineEasing extends Easing {

    @Override
    public Float calculate(float time, float f, float i, float t) {
        return i - i * (float) Math.cos(time / t * Math.PI / 2) + f;
    }

}
