/*
 * Carries since and till values as boxed Doubles under the matching JSON keys, with getters,
 * setters and chainable fluent setters.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraFragment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The two values are stored independently with no ordering check, and each is null when its
     * key is absent.
     */
    @SerializedName("since")
    private Double since = null;

    @SerializedName("till")
    private Double till = null;

    @ApiModelProperty
    public Double getSince() {
        return since;
    }

    public void setSince(Double since) {
        this.since = since;
    }

    public CameraFragment since(Double since) {
        this.since = since;
        return this;
    }

    @ApiModelProperty
    public Double getTill() {
        return till;
    }

    public void setTill(Double till) {
        this.till = till;
    }

    public CameraFragment till(Double till) {
        this.till = till;
        return this;
    }
}
