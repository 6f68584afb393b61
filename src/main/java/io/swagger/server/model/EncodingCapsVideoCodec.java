/*
 * Describes what one video codec supports: the codec, its profiles, its resolution and framerate
 * pairs, its bitrate modes, and the allowed bitrate and GOP size ranges. Gson maps these to
 * snake_case JSON keys. Codec, profiles and bitrate modes are typed by the nested enums, the
 * resolutions reuse EncodingCapsResolution, and both ranges share EncodingCapsVideoCodecRange.
 * Each field has a getter, a setter and a fluent method that returns this, and all start null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class EncodingCapsVideoCodec implements Serializable {

    /**
     * Java serialization writes the nested lists and range objects along with this one.
     * EncodingCapsResolution and EncodingCapsVideoCodecRange both implement Serializable.
     */
    private static final long serialVersionUID = 1L;

    public enum BitrateModesEnum {
;

        private final String value;

        BitrateModesEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static BitrateModesEnum fromValue(String text) {
            for (BitrateModesEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum CodecEnum {
;

        private final String value;

        CodecEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static CodecEnum fromValue(String text) {
            for (CodecEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum ProfilesEnum {
;

        private final String value;

        ProfilesEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static ProfilesEnum fromValue(String text) {
            for (ProfilesEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * A single codec value, while profiles and bitrateModes below are lists of enum constants.
     */
    @SerializedName("codec")
    private CodecEnum codec = null;

    @SerializedName("profiles")
    private List<ProfilesEnum> profiles = null;

    /**
     * The same element type as EncodingCaps.resolutions, so each codec can carry its own
     * resolution and framerate limits apart from the top-level list.
     */
    @SerializedName("resolutions")
    private List<EncodingCapsResolution> resolutions = null;

    @SerializedName("bitrate_modes")
    private List<BitrateModesEnum> bitrateModes = null;

    /**
     * Bitrate and GOP size both use the min and max pair type, so each value is a range rather
     * than a single number.
     */
    @SerializedName("bitrate")
    private EncodingCapsVideoCodecRange bitrate = null;

    @SerializedName("gop_size")
    private EncodingCapsVideoCodecRange gopSize = null;

    @ApiModelProperty
    public CodecEnum getCodec() {
        return codec;
    }

    public void setCodec(CodecEnum codec) {
        this.codec = codec;
    }

    public EncodingCapsVideoCodec codec(CodecEnum codec) {
        this.codec = codec;
        return this;
    }

    @ApiModelProperty
    public List<ProfilesEnum> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<ProfilesEnum> profiles) {
        this.profiles = profiles;
    }

    /**
     * Stores the list reference as passed. The caller and this object then share one list.
     */
    public EncodingCapsVideoCodec profiles(List<ProfilesEnum> profiles) {
        this.profiles = profiles;
        return this;
    }

    @ApiModelProperty
    public List<EncodingCapsResolution> getResolutions() {
        return resolutions;
    }

    public void setResolutions(List<EncodingCapsResolution> resolutions) {
        this.resolutions = resolutions;
    }

    public EncodingCapsVideoCodec resolutions(List<EncodingCapsResolution> resolutions) {
        this.resolutions = resolutions;
        return this;
    }

    @ApiModelProperty
    public List<BitrateModesEnum> getBitrateModes() {
        return bitrateModes;
    }

    public void setBitrateModes(List<BitrateModesEnum> bitrateModes) {
        this.bitrateModes = bitrateModes;
    }

    public EncodingCapsVideoCodec bitrateModes(List<BitrateModesEnum> bitrateModes) {
        this.bitrateModes = bitrateModes;
        return this;
    }

    @ApiModelProperty
    public EncodingCapsVideoCodecRange getBitrate() {
        return bitrate;
    }

    public void setBitrate(EncodingCapsVideoCodecRange bitrate) {
        this.bitrate = bitrate;
    }

    public EncodingCapsVideoCodec bitrate(EncodingCapsVideoCodecRange bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    @ApiModelProperty
    public EncodingCapsVideoCodecRange getGopSize() {
        return gopSize;
    }

    public void setGopSize(EncodingCapsVideoCodecRange gopSize) {
        this.gopSize = gopSize;
    }

    public EncodingCapsVideoCodec gopSize(EncodingCapsVideoCodecRange gopSize) {
        this.gopSize = gopSize;
        return this;
    }
}
