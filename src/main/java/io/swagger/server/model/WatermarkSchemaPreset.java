/*
 * A named watermark preset: a name, a display title and the WatermarkSchema it applies, each
 * mapped by Gson under its @SerializedName key. Every property has a getter, setter and fluent
 * setter returning this, so a preset is built in one chain.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class WatermarkSchemaPreset implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    private String name = null;

    @SerializedName("title")
    private String title = null;

    /**
     * Nested object: Gson parses the whole watermark_schema JSON object into a WatermarkSchema, or
     * leaves null when missing.
     */
    @SerializedName("watermark_schema")
    private WatermarkSchema watermarkSchema = null;

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WatermarkSchemaPreset name(String name) {
        this.name = name;
        return this;
    }

    @ApiModelProperty
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public WatermarkSchemaPreset title(String title) {
        this.title = title;
        return this;
    }

    @ApiModelProperty
    public WatermarkSchema getWatermarkSchema() {
        return watermarkSchema;
    }

    public void setWatermarkSchema(WatermarkSchema watermarkSchema) {
        this.watermarkSchema = watermarkSchema;
    }

    /**
     * Stores the given schema by reference, so later changes to it show through this preset.
     */
    public WatermarkSchemaPreset watermarkSchema(WatermarkSchema watermarkSchema) {
        this.watermarkSchema = watermarkSchema;
        return this;
    }
}
