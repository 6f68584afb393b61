/*
 * Minimal Gson reference to a DVR by id. The id is a Long, unlike the Integer ids of
 * MiniCameraGroup, MiniUser and MiniUserSubgroup, so values above 2147483647 fit.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MiniDvr implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Long id = null;

    @ApiModelProperty
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public MiniDvr id(Long id) {
        this.id = id;
        return this;
    }
}
