/*
 * Wraps one EncodingSchema under a name and a title, as Gson maps them to name, title and
 * encoding_schema. The response type EncodingSchemaPresetsIndexResponse holds a list of these.
 * Fields have getters, setters and chaining fluent methods, and all start null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class EncodingSchemaPreset implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    private String name = null;

    @SerializedName("title")
    private String title = null;

    /**
     * The setters store the EncodingSchema reference as given, so changes made through the
     * caller's copy show here.
     */
    @SerializedName("encoding_schema")
    private EncodingSchema encodingSchema = null;

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EncodingSchemaPreset name(String name) {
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

    public EncodingSchemaPreset title(String title) {
        this.title = title;
        return this;
    }

    @ApiModelProperty
    public EncodingSchema getEncodingSchema() {
        return encodingSchema;
    }

    public void setEncodingSchema(EncodingSchema encodingSchema) {
        this.encodingSchema = encodingSchema;
    }

    public EncodingSchemaPreset encodingSchema(EncodingSchema encodingSchema) {
        this.encodingSchema = encodingSchema;
        return this;
    }
}
