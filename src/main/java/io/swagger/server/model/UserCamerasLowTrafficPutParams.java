/*
 * Holds a Boolean enabled flag and an Integer fpm, bound by Gson to the JSON keys enabled and fpm.
 * Both are boxed, so a body that omits a key leaves it null rather than false or 0, and unboxing
 * such a field throws NullPointerException.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasLowTrafficPutParams implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("enabled")
    private Boolean enabled = null;

    @SerializedName("fpm")
    private Integer fpm = null;

    @ApiModelProperty
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public UserCamerasLowTrafficPutParams enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @ApiModelProperty
    public Integer getFpm() {
        return fpm;
    }

    public void setFpm(Integer fpm) {
        this.fpm = fpm;
    }

    public UserCamerasLowTrafficPutParams fpm(Integer fpm) {
        this.fpm = fpm;
        return this;
    }
}
