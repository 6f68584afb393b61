/*
 * Pairs a stream number with encoding schema update parameters as the JSON body of a request,
 * under the keys stream and encoding_schema.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class PutUserCamerasEncodingSchemaRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so a body without a stream key deserializes to null rather than 0, and
     * callers that unbox it must check for null first.
     */
    @SerializedName("stream")
    private Integer stream = null;

    @SerializedName("encoding_schema")
    private EncodingSchemaUpdateParams encodingSchema = null;

    @ApiModelProperty
    public Integer getStream() {
        return stream;
    }

    public void setStream(Integer stream) {
        this.stream = stream;
    }

    public PutUserCamerasEncodingSchemaRequest stream(Integer stream) {
        this.stream = stream;
        return this;
    }

    @ApiModelProperty
    public EncodingSchemaUpdateParams getEncodingSchema() {
        return encodingSchema;
    }

    public void setEncodingSchema(EncodingSchemaUpdateParams encodingSchema) {
        this.encodingSchema = encodingSchema;
    }

    /**
     * Stores the given reference as it is, so later changes to that object show up in this
     * request.
     */
    public PutUserCamerasEncodingSchemaRequest encodingSchema(EncodingSchemaUpdateParams encodingSchema) {
        this.encodingSchema = encodingSchema;
        return this;
    }
}
