/*
 * Carries three encoding settings, video bitrate, resolution and framerate, under the same JSON
 * keys that EncodingSchema uses for them. Each has a getter, a setter and a fluent method that
 * returns this, and all start null. With Gson's default settings, null fields are left out of the
 * JSON it writes, so an instance can carry only the settings that were set.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class EncodingSchemaUpdateParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A nullable Integer with no range check here.
     */
    @SerializedName("video_bitrate")
    private Integer videoBitrate = null;

    @SerializedName("video_resolution")
    private VideoResolution videoResolution = null;

    @SerializedName("video_framerate")
    private VideoFramerate videoFramerate = null;

    @ApiModelProperty
    public Integer getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(Integer videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    /**
     * Chains with the other fluent methods. For example, new
     * EncodingSchemaUpdateParams().videoBitrate(1500) sets only the bitrate and leaves resolution
     * and framerate null.
     */
    public EncodingSchemaUpdateParams videoBitrate(Integer videoBitrate) {
        this.videoBitrate = videoBitrate;
        return this;
    }

    @ApiModelProperty
    public VideoResolution getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(VideoResolution videoResolution) {
        this.videoResolution = videoResolution;
    }

    public EncodingSchemaUpdateParams videoResolution(VideoResolution videoResolution) {
        this.videoResolution = videoResolution;
        return this;
    }

    @ApiModelProperty
    public VideoFramerate getVideoFramerate() {
        return videoFramerate;
    }

    public void setVideoFramerate(VideoFramerate videoFramerate) {
        this.videoFramerate = videoFramerate;
    }

    public EncodingSchemaUpdateParams videoFramerate(VideoFramerate videoFramerate) {
        this.videoFramerate = videoFramerate;
        return this;
    }
}
