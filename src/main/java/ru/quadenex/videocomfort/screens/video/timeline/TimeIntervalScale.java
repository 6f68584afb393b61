/*
 * Chooses a tick step and label format for the timeline from how much time a fixed pixel span
 * covers at the current zoom. configure splits that duration into rough year, month, day, hour,
 * minute and second counts. It takes the largest non-zero unit as the level and rounds its count
 * to a neat step. configure must run before the other methods, which use the level, step size,
 * zone and formatter it stores. floorTime and ceilTime snap times to step multiples within the
 * level's calendar field.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import java.util.Locale;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import unnamed.TimeConstants;

public class TimeIntervalScale {


    private static final int[] HOUR_STEPS = new int[] { 1, 2, 4, 8, 16, 24 };
    private static final int[] MINUTE_STEPS = new int[] { 1, 2, 5, 10, 20, 30, 60};
    private static final DateTimeFieldType[] FIELD_TYPES = new DateTimeFieldType[] {
            DateTimeFieldType.year(),
            DateTimeFieldType.monthOfYear(),
            DateTimeFieldType.dayOfMonth(),
            DateTimeFieldType.hourOfDay(),
            DateTimeFieldType.minuteOfHour(),
            DateTimeFieldType.secondOfMinute()
    };

    private int level;
    private int stepSize;
    private DateTimeFormatter formatter;
    private DateTimeZone zone;

    /**
     * Splits a duration using fixed 30-day months and 12-month years, so month and year counts are
     * approximate. Example: 90,000,000 ms is 90,000 s, giving 0 s and 1500 min, then 0 min and 25
     * h, then 1 h and 1 day, so the result is [0,0,1,1,0,0].
     */
    private static int[] splitMillis(long millis) {
        int[] parts = new int[6];
        millis /= 1000;
        parts[5] = (int) (millis % 60); millis /= 60; // seconds
        parts[4] = (int) (millis % 60); millis /= 60; // minutes
        parts[3] = (int) (millis % 24); millis /= 24; // hours
        parts[2] = (int) (millis % 30); millis /= 30; // days, round off by days/months
        parts[1] = (int) (millis % 12); millis /= 12; // months
        parts[0] = (int) (millis);     // years
        return parts;
    }

    /**
     * Index of the largest non-zero unit. A duration under one second is all zeros and falls back
     * to 0, the year level.
     */
    private static int firstNonZeroIndex(int[] parts) {
        for (int p = 0; p < parts.length; p++) {
            if (parts[p] != 0) {
                return p;
            }
        }
        return 0;
    }

    /**
     * Smallest step that is at least number. A number above every step is returned unchanged.
     */
    private static int ceilStep(int number, int[] steps) {
        for (int step: steps) {
            if (step >= number) {
                return step;
            }
        }
        return number;
    }

    /**
     * Day, month and year counts (levels 0 to 2) are used as they are.
     */
    private static int roundStep(int number, int level) {
        switch (level) {
            // Hours are rounded up to one of the hour steps
            case 3: return ceilStep(number, HOUR_STEPS);

            // Minutes are rounded to be even in hour
            // Seconds are rounded to be even in minute
            case 4:
            case 5:  return ceilStep(number, MINUTE_STEPS);
        }

        return number;
    }

    /**
     * A doubled single quote prints a literal apostrophe. Any level outside 0 to 6 gets an empty
     * pattern.
     */
    private static String formatPattern(int level) {
        switch (level) {
            case 0:return "yyyy";
            case 1:return "MMM''yyyy";
            case 2:return "dd''MMM";
            case 3:
            case 4:return "HH:mm";
            case 5:
            case 6:return "mm:ss";
        }
        return "";
    }

    public void configure(TimeScale scale, DateTimeZone zone) {
        // The step unit is the largest non-zero unit of the time covered by 2.5 label spacings
        long delta = scale.pixelsToMillis(TimeConstants.LABEL_SPACING * 2.5f);

        int[] parts = splitMillis(delta);
        level = firstNonZeroIndex(parts);
        stepSize = roundStep(parts[level], level);

        // A zero count only arises when delta was under a second. Forcing 1 keeps roundToStep from
        // dividing by zero.
        if (stepSize == 0) stepSize = 1;

        this.zone = zone;

        String pattern = formatPattern(level);
        formatter = DateTimeFormat.forPattern(pattern).withLocale(Locale.getDefault()).withZone(zone);
    }

    /**
     * Snaps time to a multiple of stepSize within the level's field. base is time floored to that
     * field, and the field is then moved to the multiple below (adjust 0) or the next multiple
     * (adjust 1). Example with the hour level, step 4, and 13:25: floor gives 13/4=3, then
     * 12-13=-1, so 12:00; ceil gives 16-13=3, so 16:00. A time already on a multiple still ceils
     * to the next step.
     */
    private long roundToStep(long time, int adjust) {
        DateTimeField field = FIELD_TYPES[level].getField(ISOChronology.getInstance(zone));

        long base = field.roundFloor(time);
        int divided = field.get(time) / stepSize + adjust;

        divided *= stepSize;
        divided -= field.get(time);
        return field.add(base, divided);
    }

    /**
     * Fixed-length step that matches splitMillis: months are 30 days and years 360. TickRenderer
     * adds it to each label time, so at month and year levels it only approximates calendar
     * boundaries.
     */
    public Duration stepDuration() {
        switch (level) {
            case 0:return Duration.standardDays(stepSize * 12 * 30);
            case 1:return Duration.standardDays(stepSize * 30);
            case 2:return Duration.standardDays(stepSize);
            case 3:return Duration.standardHours(stepSize);
            case 4:return Duration.standardMinutes(stepSize);
            case 5:return Duration.standardSeconds(stepSize);
        }
        return Duration.millis(stepSize);
    }

    public String format(long dateMillis) {
        return formatter.print(dateMillis);
    }

    public long floorTime(long millis) {
        return roundToStep(millis, 0);
    }

    public long ceilTime(long millis) {
        return roundToStep(millis, 1);
    }

}
