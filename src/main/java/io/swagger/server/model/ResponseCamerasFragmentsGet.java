/*
 * Response shape with a status string and a list of camera fragments, under the JSON keys status
 * and fragments.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class ResponseCamerasFragmentsGet implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Null when the JSON has no fragments key, unlike an empty array, which gives an empty list;
     * callers that iterate it must handle null.
     */
    @SerializedName("fragments")
    private List<CameraFragment> fragments = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResponseCamerasFragmentsGet status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<CameraFragment> getFragments() {
        return fragments;
    }

    /**
     * Keeps the passed list itself, so the caller and this object share one list.
     */
    public void setFragments(List<CameraFragment> fragments) {
        this.fragments = fragments;
    }

    public ResponseCamerasFragmentsGet fragments(List<CameraFragment> fragments) {
        this.fragments = fragments;
        return this;
    }
}
