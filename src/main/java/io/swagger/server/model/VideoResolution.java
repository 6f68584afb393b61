/*
 * Holds a width and a height as boxed integers under the JSON keys width and height. Each has a
 * getter, setter and fluent setter that returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class VideoResolution implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("width")
    private Integer width = null;

    /**
     * Null when absent; nothing here rejects zero or negative values.
     */
    @SerializedName("height")
    private Integer height = null;

    @ApiModelProperty
    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public VideoResolution width(Integer width) {
        this.width = width;
        return this;
    }

    @ApiModelProperty
    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public VideoResolution height(Integer height) {
        this.height = height;
        return this;
    }
}
