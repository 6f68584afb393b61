/*
 * Holds a full set of audio and video encoding settings as Gson maps them to snake_case JSON keys,
 * such as audio_volume or video_gop_size. Numbers are boxed Integers, profile, quality and bitrate
 * mode are free strings, and resolution and framerate are nested VideoResolution and
 * VideoFramerate objects. Each field has a getter, a setter and a fluent method that returns this
 * for chaining. EncodingSchemaPreset wraps an instance under a name and title.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class EncodingSchema implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every numeric setting is a nullable Integer with no range or unit check here. Unboxing one
     * that is still null into an int throws NullPointerException.
     */
    @SerializedName("audio_volume")
    private Integer audioVolume = null;

    @SerializedName("audio_bitrate")
    private Integer audioBitrate = null;

    @SerializedName("video_bitrate")
    private Integer videoBitrate = null;

    /**
     * A free string rather than an enum, so Gson accepts any text here. The same holds for
     * videoQuality and videoBitrateMode.
     */
    @SerializedName("video_profile")
    private String videoProfile = null;

    @SerializedName("video_quality")
    private String videoQuality = null;

    @SerializedName("video_gop_size")
    private Integer videoGopSize = null;

    /**
     * Uses the same resolution and framerate types as EncodingCapsResolution and
     * EncodingSchemaUpdateParams.
     */
    @SerializedName("video_resolution")
    private VideoResolution videoResolution = null;

    @SerializedName("audio_sample_rate")
    private Integer audioSampleRate = null;

    @SerializedName("video_bitrate_mode")
    private String videoBitrateMode = null;

    /**
     * The JSON key starts with is_, and the field name keeps that prefix.
     */
    @SerializedName("is_audio_noise_reduction")
    private Boolean isAudioNoiseReduction = null;

    @SerializedName("video_framerate")
    private VideoFramerate videoFramerate = null;

    @ApiModelProperty
    public Integer getAudioVolume() {
        return audioVolume;
    }

    public void setAudioVolume(Integer audioVolume) {
        this.audioVolume = audioVolume;
    }

    public EncodingSchema audioVolume(Integer audioVolume) {
        this.audioVolume = audioVolume;
        return this;
    }

    @ApiModelProperty
    public Integer getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(Integer audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public EncodingSchema audioBitrate(Integer audioBitrate) {
        this.audioBitrate = audioBitrate;
        return this;
    }

    @ApiModelProperty
    public Integer getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(Integer videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public EncodingSchema videoBitrate(Integer videoBitrate) {
        this.videoBitrate = videoBitrate;
        return this;
    }

    @ApiModelProperty
    public String getVideoProfile() {
        return videoProfile;
    }

    public void setVideoProfile(String videoProfile) {
        this.videoProfile = videoProfile;
    }

    public EncodingSchema videoProfile(String videoProfile) {
        this.videoProfile = videoProfile;
        return this;
    }

    @ApiModelProperty
    public String getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public EncodingSchema videoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    @ApiModelProperty
    public Integer getVideoGopSize() {
        return videoGopSize;
    }

    public void setVideoGopSize(Integer videoGopSize) {
        this.videoGopSize = videoGopSize;
    }

    public EncodingSchema videoGopSize(Integer videoGopSize) {
        this.videoGopSize = videoGopSize;
        return this;
    }

    @ApiModelProperty
    public VideoResolution getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(VideoResolution videoResolution) {
        this.videoResolution = videoResolution;
    }

    public EncodingSchema videoResolution(VideoResolution videoResolution) {
        this.videoResolution = videoResolution;
        return this;
    }

    @ApiModelProperty
    public Integer getAudioSampleRate() {
        return audioSampleRate;
    }

    public void setAudioSampleRate(Integer audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public EncodingSchema audioSampleRate(Integer audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
        return this;
    }

    @ApiModelProperty
    public String getVideoBitrateMode() {
        return videoBitrateMode;
    }

    public void setVideoBitrateMode(String videoBitrateMode) {
        this.videoBitrateMode = videoBitrateMode;
    }

    public EncodingSchema videoBitrateMode(String videoBitrateMode) {
        this.videoBitrateMode = videoBitrateMode;
        return this;
    }

    /**
     * Returns a nullable Boolean. The getter and the fluent setter share the name
     * isAudioNoiseReduction, while the plain setter is setAudioNoiseReduction.
     */
    @ApiModelProperty
    public Boolean isAudioNoiseReduction() {
        return isAudioNoiseReduction;
    }

    public void setAudioNoiseReduction(Boolean isAudioNoiseReduction) {
        this.isAudioNoiseReduction = isAudioNoiseReduction;
    }

    public EncodingSchema isAudioNoiseReduction(Boolean isAudioNoiseReduction) {
        this.isAudioNoiseReduction = isAudioNoiseReduction;
        return this;
    }

    @ApiModelProperty
    public VideoFramerate getVideoFramerate() {
        return videoFramerate;
    }

    public void setVideoFramerate(VideoFramerate videoFramerate) {
        this.videoFramerate = videoFramerate;
    }

    /**
     * Fluent form. For example, new EncodingSchema().videoBitrate(2000).videoGopSize(50) sets both
     * fields on one instance.
     */
    public EncodingSchema videoFramerate(VideoFramerate videoFramerate) {
        this.videoFramerate = videoFramerate;
        return this;
    }
}
