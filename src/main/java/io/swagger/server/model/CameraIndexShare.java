/*
 * Wraps a single CameraShareUser under the JSON key owner, which Gson parses as a nested object.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraIndexShare implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This stays null until it is set or parsed, so callers must check it before reading the
     * owner's fields.
     */
    @SerializedName("owner")
    private CameraShareUser owner = null;

    @ApiModelProperty
    public CameraShareUser getOwner() {
        return owner;
    }

    public void setOwner(CameraShareUser owner) {
        this.owner = owner;
    }

    public CameraIndexShare owner(CameraShareUser owner) {
        this.owner = owner;
        return this;
    }
}
