/*
 * Update body holding one nullable String under the JSON key "name", with a plain setter and a
 * chained one returning this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasUpdateBody implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left null when unset; no emptiness or length check.
     */
    @SerializedName("name")
    private String name = null;

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserCamerasUpdateBody name(String name) {
        this.name = name;
        return this;
    }
}
