/*
 * Gson's form of a response that lists encoding schema presets: a status string plus a list of
 * EncodingSchemaPreset objects under encoding_schema_presets. Each field has a getter, a setter
 * and a fluent method that returns this. Both start null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class EncodingSchemaPresetsIndexResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A plain string. The code does not restrict its values.
     */
    @SerializedName("status")
    private String status = null;

    /**
     * Stays null, not empty, when the key is absent. The list is stored by reference, without
     * copying.
     */
    @SerializedName("encoding_schema_presets")
    private List<EncodingSchemaPreset> encodingSchemaPresets = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public EncodingSchemaPresetsIndexResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<EncodingSchemaPreset> getEncodingSchemaPresets() {
        return encodingSchemaPresets;
    }

    public void setEncodingSchemaPresets(List<EncodingSchemaPreset> encodingSchemaPresets) {
        this.encodingSchemaPresets = encodingSchemaPresets;
    }

    public EncodingSchemaPresetsIndexResponse encodingSchemaPresets(List<EncodingSchemaPreset> encodingSchemaPresets) {
        this.encodingSchemaPresets = encodingSchemaPresets;
        return this;
    }
}
