/*
 * Holds a list of size strings under the JSON key sizes, with plain and chaining setters.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class SettingsScreenshoter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when unset, which differs from an empty list; the list reference passed in is stored
     * without copying.
     */
    @SerializedName("sizes")
    private List<String> sizes = null;

    @ApiModelProperty
    public List<String> getSizes() {
        return sizes;
    }

    public void setSizes(List<String> sizes) {
        this.sizes = sizes;
    }

    public SettingsScreenshoter sizes(List<String> sizes) {
        this.sizes = sizes;
        return this;
    }
}
