/*
 * Reply listing watermark presets: a status string and a list of WatermarkSchemaPreset under
 * watermark_schema_presets. Gson fills both, and each property has a getter, setter and fluent
 * setter returning this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class WatermarkSchemaPresetsIndexResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Each element parses into a preset with its own nested schema; the field is null, not empty,
     * when the key is missing.
     */
    @SerializedName("watermark_schema_presets")
    private List<WatermarkSchemaPreset> watermarkSchemaPresets = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public WatermarkSchemaPresetsIndexResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<WatermarkSchemaPreset> getWatermarkSchemaPresets() {
        return watermarkSchemaPresets;
    }

    public void setWatermarkSchemaPresets(List<WatermarkSchemaPreset> watermarkSchemaPresets) {
        this.watermarkSchemaPresets = watermarkSchemaPresets;
    }

    public WatermarkSchemaPresetsIndexResponse watermarkSchemaPresets(List<WatermarkSchemaPreset> watermarkSchemaPresets) {
        this.watermarkSchemaPresets = watermarkSchemaPresets;
        return this;
    }
}
