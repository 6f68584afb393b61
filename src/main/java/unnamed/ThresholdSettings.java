/*
 * Mutable model with optional lower and upper float thresholds, an optional label and an int
 * priority, using plain getters and setters. It also returns a LiveData from a method it inherits
 * from BaseModel.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public class ThresholdSettings extends BaseModel {
    @Nullable
    private Float                  lowerThreshold;
    @Nullable
    private Float                  upperThreshold;
    @Nullable
    private String                  label;
    private int                    priority;
    @Nullable public Float getLowerThreshold() {
        return lowerThreshold;
    }
    @Nullable public Float getUpperThreshold() {
        return upperThreshold;
    }
    @Nullable public String getLabel() {
        return label;
    }
    public int getPriority() {
        return priority;
    }
    public void setLowerThreshold(@Nullable final Float lowerThreshold) {
        this.lowerThreshold = lowerThreshold;
    }
    public void setUpperThreshold(@Nullable final Float upperThreshold) {
        this.upperThreshold = upperThreshold;
    }
    public void setLabel(@Nullable final String label) {
        this.label = label;
    }
    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setPriority(final Integer priority) {
        this.priority = priority;
    }

    /** True once the location chooser (SelectLocationFragment) has set a location; clear() resets it. */
    public LiveData<Boolean> getLocationResult() {
        // Returns the result of the inherited changes() unchanged; this class adds no logic to it.
        return changes();
    }

}
