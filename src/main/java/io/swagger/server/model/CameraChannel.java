/*
 * Pairs a string uid with an integer stream number, bound by Gson to the JSON keys uid and stream,
 * with getters, setters and chainable fluent setters.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraChannel implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("uid")
    private String uid = null;

    /**
     * This is a boxed Integer rather than an int, so a missing stream key leaves null, and
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("stream")
    private Integer stream = null;

    @ApiModelProperty
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public CameraChannel uid(String uid) {
        this.uid = uid;
        return this;
    }

    @ApiModelProperty
    public Integer getStream() {
        return stream;
    }

    public void setStream(Integer stream) {
        this.stream = stream;
    }

    public CameraChannel stream(Integer stream) {
        this.stream = stream;
        return this;
    }
}
