/*
 * Holds a span of epoch milliseconds from mSince to mTill, and derives other spans from it:
 * intersections, unions, exclusions, shifts and scaling. The constructors taking two DateTimes or
 * two longs swap reversed bounds; the copy, Parcel and no-argument constructors take the values as
 * given. The fields are protected, so subclasses such as the timeline's own span can move them in
 * place.
 */
package ru.quadenex.videocomfort.screens.video;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import org.joda.time.DateTime;

public class TimeRange implements Serializable {

    protected long mSince;
    protected long mTill;

    /**
     * Both bounds 0, which isEmpty reports as empty; the exclusion methods return this as their
     * empty result.
     */
    protected TimeRange() {

    }

    /**
     * Creates a range from two date times, a missing bound is taken as now
     *
     * @param dtSince : start of the range
     * @param dtTill  : end of the range
     */
    public TimeRange(@Nullable DateTime dtSince, @Nullable DateTime dtTill) {
        // A missing bound is the current time, so (null, null) is an empty range at now.
        DateTime now = DateTime.now();
        dtTill = (dtTill != null) ? dtTill : now;
        dtSince = (dtSince != null) ? dtSince : now;

        this.mSince = dtSince.getMillis();
        this.mTill = dtTill.getMillis();

        checkRange();
    }

    public TimeRange(long since, long till) {
        this.mSince = since;
        this.mTill = till;
        checkRange();
    }

    public TimeRange(TimeRange range) {
        this.mSince = range.getSince();
        this.mTill = range.getTill();
    }

    /**
     * Parcel constructor
     *
     * @param in : parcel with TimeRange parameters
     */
    public TimeRange(Parcel in) {
        mSince = in.readLong();
        mTill = in.readLong();
    }

    private void checkRange() {
        if (mSince > mTill) {
            long rollback = mSince;
            mSince = mTill;  // swap
            mTill = rollback;
        }
    }

    public TimeRange getEnlarged(float coef) {
        // Scales around the middle: coef 2 on [0,100] gives middle 50 and half 100, so [-50,150].
        long middle = mSince + (mTill - mSince) / 2;
        long half = (long) ((mTill - mSince) / 2 * coef);

        return new TimeRange(middle - half, middle + half);
    }

    @NonNull
    public TimeRange getExcludedAround(TimeRange range) {
        // Returns the part of this range before range when this starts earlier, otherwise the part
        // after it. [0,100] around [40,60] gives [0,40], and [50,100] around [40,60] gives
        // [60,100].
        if (this.mSince < range.getSince()) {
            return new TimeRange(this.mSince, Math.min(this.mTill, range.getSince()));
        } else {
            return new TimeRange(Math.max(this.mSince, range.getTill()), this.mTill);
        }
    }

    public TimeRange getIntersection(TimeRange range) {
        long since = 0;
        long till = 0;

        if (range != null) {
            since = Math.max(this.mSince, range.mSince);
            till = Math.min(this.mTill, range.mTill);
        }
        // Disjoint ranges or a null range give the empty [0,0]; [0,10] and [5,20] give [5,10].
        return new TimeRange((since > till) ? 0 : since, (since > till) ? 0 : till);
    }

    public TimeRange getLeftExclusion(TimeRange range, boolean emptyByNull) {
        // Starting after range gives an empty result, null or [0,0] by emptyByNull. Ending before
        // range's end returns this range itself. Otherwise the result runs from this start to
        // range's start: [0,100] against [20,50] gives [0,20].
        if (this.mSince > range.getSince()) {
            return (emptyByNull) ? null : new TimeRange();
        } else if (this.mTill < range.getTill()) {
            return this;
        } else {
            return new TimeRange(this.mSince, range.getSince());
        }
    }

    public TimeRange getRightExclusion(TimeRange range, boolean emptyByNull) {
        // Mirror of getLeftExclusion: [0,100] against [20,50] gives [50,100].
        if (this.mTill < range.getTill()) {
            return (emptyByNull) ? null : new TimeRange();
        } else if (this.mSince > range.getSince()) {
            return this;
        } else {
            return new TimeRange(range.getTill(), this.mTill);
        }
    }

    public long getCenter() {
        // Halving each bound before adding keeps the sum inside the long range for large values.
        return this.mSince / 2 + this.mTill / 2;
    }

    public long getDuration() {
        return this.mTill - this.mSince;
    }

    public TimeRange getShrinked(long offset) {
        // Moves both ends inward; a negative offset widens the range. An offset past half the
        // duration crosses the bounds, which the constructor swaps: [0,10] with 7 gives [3,7].
        return new TimeRange(this.mSince + offset, this.mTill - offset);
    }

    public long getSince() {
        return this.mSince;
    }

    public DateTime getSinceDT() {
        return new DateTime(this.mSince);
    }

    public long getTill() {
        return this.mTill;
    }

    public DateTime getTillDT() {
        return new DateTime(this.mTill);
    }

    public TimeRange getUnion(TimeRange range) {
        // Covers any gap between the two: [0,10] and [20,30] give [0,30]. A null range returns
        // this same object.
        return range == null
                ? this
                : new TimeRange(Math.min(this.mSince, range.getSince()),
                Math.max(this.mTill, range.getTill()));
    }

    public TimeRange withOffset(int offset) {
        return new TimeRange(mSince + offset, mTill + offset);
    }

    public TimeRange withTill(long till) {
        // A till before the start is raised to the start, giving an empty range rather than a
        // reversed one.
        till = (till < this.mSince) ? this.mSince : till;
        return new TimeRange(this.mSince, till);
    }

    public boolean isContains(long time) {
        // Inclusive at both ends.
        return this.mSince <= time && time <= this.mTill;
    }

    public boolean isContains(DateTime time) {
        return time != null && isContains(time.getMillis());
    }

    public boolean isDisjoint(TimeRange range) {
        // Touching ranges such as [0,10] and [10,20] are not disjoint; null gives false.
        return range != null && ((this.mTill < range.mSince) || (this.mSince > range.mTill));
    }

    public boolean isEmpty() {
        return this.mSince == this.mTill;
    }

    public boolean isEqual(TimeRange range) {
        return range != null && this.mSince == range.mSince && this.mTill == range.mTill;
    }

    public boolean isIncluded(TimeRange range) {
        return range != null && range.isIncludes(this);
    }

    public boolean isIncludes(TimeRange range) {
        // A null range counts as included, while isIncluded with null returns false.
        return range == null || (this.mSince <= range.mSince && this.mTill >= range.mTill);
    }

    /**
     * Returns whether or not current object intersects range in argument
     *
     * @param range : range in comparison
     * @return whether or not range intersecting
     */
    public boolean isIntersects(TimeRange range) {
        // Needs an overlap of positive length: [0,10] and [10,20] do not intersect, and an empty
        // range intersects nothing.
        return range != null &&
                (Math.max(this.getSince(), range.getSince()) < Math.min(this.getTill(), range.getTill()));
    }

    public void writeToParcel(Parcel dest) {
        // The order must match the Parcel constructor, which reads since and then till.
        dest.writeLong(mSince);
        dest.writeLong(mTill);
    }

    @Override
    public String toString() {
        // Printed in the default zone that new DateTime applies to the stored millis.
        return "[" + getSinceDT().toString("yy MM dd HH:mm:ss.SSS") + " - " + getTillDT().toString("yy MM dd HH:mm:ss.SSS") + "]";
    }
}
