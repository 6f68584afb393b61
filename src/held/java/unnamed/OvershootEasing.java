/*
 * Eases from start toward start plus change, first dipping backward by an amount set by tension.
 */
package unnamed;

public class OvershootEasing extends Easing {

    private float tension = 1.70158f;

    @Override
    public Float ease(float currentTime, float start, float change, float duration) {
        float s = this.tension;
        float t = currentTime / duration;
        // At t equal to 1 this gives exactly start plus change.
        return change * t * t * ((s + 1) * t - s) + start;
    }

}
