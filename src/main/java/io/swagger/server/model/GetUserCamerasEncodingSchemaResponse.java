/*
 * Gson response envelope that pairs a status string with an EncodingSchema object under the
 * encoding_schema key. Both fields start null. Callers fill them through the setters or through
 * the chained forms that return this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class GetUserCamerasEncodingSchemaResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    @SerializedName("encoding_schema")
    private EncodingSchema encodingSchema = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public GetUserCamerasEncodingSchemaResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public EncodingSchema getEncodingSchema() {
        return encodingSchema;
    }

    public void setEncodingSchema(EncodingSchema encodingSchema) {
        this.encodingSchema = encodingSchema;
    }

    public GetUserCamerasEncodingSchemaResponse encodingSchema(EncodingSchema encodingSchema) {
        this.encodingSchema = encodingSchema;
        return this;
    }
}
