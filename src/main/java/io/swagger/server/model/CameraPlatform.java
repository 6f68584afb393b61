/*
 * Holds a name and a vendor string under the JSON keys name and vendor, with getters, setters and
 * fluent setters that return this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraPlatform implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both strings default to null and are stored exactly as given, with no trimming or validation
     * in this class.
     */
    @SerializedName("name")
    private String name = null;

    @SerializedName("vendor")
    private String vendor = null;

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CameraPlatform name(String name) {
        this.name = name;
        return this;
    }

    @ApiModelProperty
    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public CameraPlatform vendor(String vendor) {
        this.vendor = vendor;
        return this;
    }
}
