/*
 * Lists the encoding capabilities: the supported resolutions, each with its maximum framerate, and
 * the supported video codecs. Gson maps the lists under the keys resolutions and video_codecs.
 * Each list has a getter, a setter and a chaining fluent method, and both start null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class EncodingCaps implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null, not an empty list, when the key is missing from the JSON. Callers should check
     * for null before iterating.
     */
    @SerializedName("resolutions")
    private List<EncodingCapsResolution> resolutions = null;

    @SerializedName("video_codecs")
    private List<EncodingCapsVideoCodec> videoCodecs = null;

    @ApiModelProperty
    public List<EncodingCapsResolution> getResolutions() {
        return resolutions;
    }

    public void setResolutions(List<EncodingCapsResolution> resolutions) {
        this.resolutions = resolutions;
    }

    /**
     * Stores the list reference as given, without copying.
     */
    public EncodingCaps resolutions(List<EncodingCapsResolution> resolutions) {
        this.resolutions = resolutions;
        return this;
    }

    @ApiModelProperty
    public List<EncodingCapsVideoCodec> getVideoCodecs() {
        return videoCodecs;
    }

    public void setVideoCodecs(List<EncodingCapsVideoCodec> videoCodecs) {
        this.videoCodecs = videoCodecs;
    }

    public EncodingCaps videoCodecs(List<EncodingCapsVideoCodec> videoCodecs) {
        this.videoCodecs = videoCodecs;
        return this;
    }
}
