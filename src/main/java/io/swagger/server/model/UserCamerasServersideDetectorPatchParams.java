/*
 * Holds three optional on/off flags for camera move, license plate and face detection, mapped to
 * snake_case JSON keys through Gson's SerializedName. Each flag is a Boolean wrapper that starts
 * at null, so an instance carries only the flags a caller sets. Fluent methods and plain setters
 * write the same fields, and equals, hashCode and toString all read all three.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserCamerasServersideDetectorPatchParams
 */
public class UserCamerasServersideDetectorPatchParams implements Serializable
{
    /**
     * Java serialization compares this number when reading a stream, and a different number makes
     * loading fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until set; when Gson reads JSON that lacks this key, the field keeps the null
     * from its initializer.
     */
    @SerializedName("camera_move_detection_enabled")
    private Boolean cameraMoveDetectionEnabled = null;

    @SerializedName("license_plate_detection_enabled")
    private Boolean licensePlateDetectionEnabled = null;

    @SerializedName("face_detection_enabled")
    private Boolean faceDetectionEnabled = null;

    @Override
    public boolean equals(Object o) {
        // A reference to itself matches at once, before any field is compared.
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals
        // one of this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserCamerasServersideDetectorPatchParams userCamerasServersideDetectorPatchParams = (UserCamerasServersideDetectorPatchParams) o;
        // Objects.equals treats two nulls as equal, so two instances with no flag set compare
        // equal.
        return Objects.equals(cameraMoveDetectionEnabled, userCamerasServersideDetectorPatchParams.cameraMoveDetectionEnabled) &&
            Objects.equals(licensePlateDetectionEnabled, userCamerasServersideDetectorPatchParams.licensePlateDetectionEnabled) &&
            Objects.equals(faceDetectionEnabled, userCamerasServersideDetectorPatchParams.faceDetectionEnabled);
    }

    @Override
    public String toString() {
        return "class UserCamerasServersideDetectorPatchParams {\n" +
                "    cameraMoveDetectionEnabled: " + toIndentedString(cameraMoveDetectionEnabled) + "\n" +
                "    licensePlateDetectionEnabled: " + toIndentedString(licensePlateDetectionEnabled) + "\n" +
                "    faceDetectionEnabled: " + toIndentedString(faceDetectionEnabled) + "\n" +
                "}";
    }

    /**
     * Adds four spaces after each newline so that a multi-line value nests under its label, and
     * prints a null value as the text null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Get cameraMoveDetectionEnabled
     *
     * @return cameraMoveDetectionEnabled
     **/
    @ApiModelProperty
    public Boolean isCameraMoveDetectionEnabled() {
        // Returns the stored wrapper, which may be null; unboxing it into a primitive boolean
        // throws NullPointerException when unset.
        return cameraMoveDetectionEnabled;
    }

    /**
     * Get faceDetectionEnabled
     *
     * @return faceDetectionEnabled
     **/
    @ApiModelProperty
    public Boolean isFaceDetectionEnabled() {
        return faceDetectionEnabled;
    }

    /**
     * Get licensePlateDetectionEnabled
     *
     * @return licensePlateDetectionEnabled
     **/
    @ApiModelProperty
    public Boolean isLicensePlateDetectionEnabled() {
        return licensePlateDetectionEnabled;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, in the same order; for flags null, true,
        // null it gives 31*(31*(31*1+0)+1231)+0 = 67952.
        return Arrays.hashCode(new Object[] {cameraMoveDetectionEnabled, licensePlateDetectionEnabled, faceDetectionEnabled});
    }

    /**
     * Sets the field on this instance and returns this so calls can chain, as in new
     * UserCamerasServersideDetectorPatchParams().cameraMoveDetectionEnabled(true).faceDetectionEnabled(false).
     */
    public UserCamerasServersideDetectorPatchParams cameraMoveDetectionEnabled(Boolean cameraMoveDetectionEnabled) {
        this.cameraMoveDetectionEnabled = cameraMoveDetectionEnabled;
        return this;
    }

    public UserCamerasServersideDetectorPatchParams faceDetectionEnabled(Boolean faceDetectionEnabled) {
        this.faceDetectionEnabled = faceDetectionEnabled;
        return this;
    }

    public UserCamerasServersideDetectorPatchParams licensePlateDetectionEnabled(Boolean licensePlateDetectionEnabled) {
        this.licensePlateDetectionEnabled = licensePlateDetectionEnabled;
        return this;
    }

    /**
     * JavaBeans-style counterpart of the fluent method; it writes the same field but returns
     * nothing.
     */
    public void setCameraMoveDetectionEnabled(Boolean cameraMoveDetectionEnabled) {
        this.cameraMoveDetectionEnabled = cameraMoveDetectionEnabled;
    }

    public void setFaceDetectionEnabled(Boolean faceDetectionEnabled) {
        this.faceDetectionEnabled = faceDetectionEnabled;
    }

    public void setLicensePlateDetectionEnabled(Boolean licensePlateDetectionEnabled) {
        this.licensePlateDetectionEnabled = licensePlateDetectionEnabled;
    }
}
