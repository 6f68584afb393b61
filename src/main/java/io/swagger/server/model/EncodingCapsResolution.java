/*
 * Pairs one VideoResolution with the highest VideoFramerate allowed at that resolution, as Gson
 * maps them to resolution and max_framerate. The same type sits in EncodingCaps and in
 * EncodingCapsVideoCodec. It has getters, setters and chaining fluent methods.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class EncodingCapsResolution implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("resolution")
    private VideoResolution resolution = null;

    /**
     * Read as an upper limit for its resolution. The code does not check it against any value.
     */
    @SerializedName("max_framerate")
    private VideoFramerate maxFramerate = null;

    @ApiModelProperty
    public VideoResolution getResolution() {
        return resolution;
    }

    public void setResolution(VideoResolution resolution) {
        this.resolution = resolution;
    }

    public EncodingCapsResolution resolution(VideoResolution resolution) {
        this.resolution = resolution;
        return this;
    }

    @ApiModelProperty
    public VideoFramerate getMaxFramerate() {
        return maxFramerate;
    }

    public void setMaxFramerate(VideoFramerate maxFramerate) {
        this.maxFramerate = maxFramerate;
    }

    public EncodingCapsResolution maxFramerate(VideoFramerate maxFramerate) {
        this.maxFramerate = maxFramerate;
        return this;
    }
}
