/*
 * Models a privacy mask as an enabled flag plus a list of PrivacyMaskRegion entries, each keyed
 * for Gson by @SerializedName. The list starts null and is created only when addRegionsItem first
 * runs. regions() and setRegions instead store the caller's own list object, which getRegions
 * later hands back unchanged.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PrivacyMask implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("enabled")
    private Boolean enabled = null;
    @SerializedName("regions")
    private List<PrivacyMaskRegion> regions = null;


    /**
     * A mask built without regions keeps a null list. After the first add, later calls append to
     * the same list, so duplicates are kept and insertion order is preserved.
     */
    public PrivacyMask addRegionsItem(PrivacyMaskRegion regionsItem) {
        if (this.regions == null) {
            this.regions = new ArrayList<PrivacyMaskRegion>();
        }
        this.regions.add(regionsItem);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PrivacyMask privacyMask = (PrivacyMask) o;
        // List equality compares element by element in order, so the same regions listed in a
        // different order make two masks unequal.
        return Objects.equals(enabled, privacyMask.enabled) &&
                Objects.equals(regions, privacyMask.regions);
    }

    @Override
    public String toString()  {
        return "class PrivacyMask {\n" +
                "    enabled: " + toIndentedString(enabled) + "\n" +
                "    regions: " + toIndentedString(regions) + "\n" +
                "}";
    }
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public PrivacyMask enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @ApiModelProperty
    public List<PrivacyMaskRegion> getRegions() {
        return regions;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{enabled, regions});
    }

    /**
     * Returns the Boolean exactly as stored, which is null when it was never set, so callers that
     * unbox it must handle null.
     */
    @ApiModelProperty
    public Boolean isEnabled() {
        return enabled;
    }

    public PrivacyMask regions(List<PrivacyMaskRegion> regions) {
        this.regions = regions;
        return this;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setRegions(List<PrivacyMaskRegion> regions) {
        this.regions = regions;
    }
}
