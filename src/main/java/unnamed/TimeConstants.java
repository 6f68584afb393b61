package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;

/**
 * Sizes and paints shared by the timeline's scale (labels, ticks) and the longest time range the
 * timeline may show. Sizes are pixels at the device's density.
 */
public final class TimeConstants {

    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    private static final float SCALED_DENSITY = Resources.getSystem().getDisplayMetrics().scaledDensity;

    /** Pixels wanted between two labelled ticks. */
    public static final float LABEL_SPACING = 56f * DENSITY;

    /** Pixels wanted between two minor ticks. */
    public static final double MINOR_TICK_DIVISOR = 8.0 * DENSITY;

    public static final float LABEL_TICK_LENGTH = 8f * DENSITY;

    public static final float MINOR_TICK_LENGTH = 4f * DENSITY;

    /** Pixels per minute of the smallest range the user may select (half of width / this). */
    public static final double STEP_DIVISOR = 4.0 * DENSITY;

    public static final Paint LABEL_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint LABEL_TICK_PAINT = new Paint();
    public static final Paint MINOR_TICK_PAINT = new Paint();

    static {
        LABEL_PAINT.setColor(0xb3ffffff);
        LABEL_PAINT.setTextSize(10f * SCALED_DENSITY);
        LABEL_PAINT.setTextAlign(Paint.Align.CENTER);
        LABEL_TICK_PAINT.setColor(0xb3ffffff);
        LABEL_TICK_PAINT.setStrokeWidth(DENSITY);
        MINOR_TICK_PAINT.setColor(0x66ffffff);
        MINOR_TICK_PAINT.setStrokeWidth(DENSITY);
    }

    private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    private TimeConstants() {
    }

    /**
     * The longest range the timeline may show (a week); the same for every camera position.
     */
    public static long getMaxRangeMillis(int cameraIndex) {
        return 7 * ONE_DAY_MILLIS;
    }
}
