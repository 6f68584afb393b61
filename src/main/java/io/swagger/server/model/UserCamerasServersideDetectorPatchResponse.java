/*
 * Carries the same three detection flags as the patch parameters, under the same JSON keys, as a
 * separate response type. All three fields start null and are filled through fluent or plain
 * setters. Equality, hashing and the debug string are built from all three fields. Because equals
 * checks the exact class, a response never equals a parameters object that holds the same values.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserCamerasServersideDetectorPatchResponse
 */
public class UserCamerasServersideDetectorPatchResponse implements Serializable
{
    /**
     * Fixed serialization version; a stream written with a different number is rejected when read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null means no value was given; a JSON body without this key leaves it null after Gson reads
     * it.
     */
    @SerializedName("camera_move_detection_enabled")
    private Boolean cameraMoveDetectionEnabled = null;

    @SerializedName("license_plate_detection_enabled")
    private Boolean licensePlateDetectionEnabled = null;

    @SerializedName("face_detection_enabled")
    private Boolean faceDetectionEnabled = null;

    @Override
    public boolean equals(Object o) {
        // An identical reference is equal without checking the fields.
        if (this == o) {
            return true;
        }
        // Null and any other runtime class, including the params class with identical fields, give
        // false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserCamerasServersideDetectorPatchResponse userCamerasServersideDetectorPatchResponse = (UserCamerasServersideDetectorPatchResponse) o;
        // All three flags must match, with null matching only null.
        return Objects.equals(cameraMoveDetectionEnabled, userCamerasServersideDetectorPatchResponse.cameraMoveDetectionEnabled) &&
            Objects.equals(licensePlateDetectionEnabled, userCamerasServersideDetectorPatchResponse.licensePlateDetectionEnabled) &&
            Objects.equals(faceDetectionEnabled, userCamerasServersideDetectorPatchResponse.faceDetectionEnabled);
    }

    @Override
    public String toString() {
        return "class UserCamerasServersideDetectorPatchResponse {\n" +
                "    cameraMoveDetectionEnabled: " + toIndentedString(cameraMoveDetectionEnabled) + "\n" +
                "    licensePlateDetectionEnabled: " + toIndentedString(licensePlateDetectionEnabled) + "\n" +
                "    faceDetectionEnabled: " + toIndentedString(faceDetectionEnabled) + "\n" +
                "}";
    }

    /**
     * Each newline inside a value is followed by four more spaces so nested output lines up; null
     * values print as null.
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
        // May return null, and unboxing null to boolean throws, so check it before using it in a
        // condition.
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
        // Arrays.hashCode over the fields equals uses keeps equal objects on equal hashes, and
        // null elements count as 0.
        return Arrays.hashCode(new Object[] {cameraMoveDetectionEnabled, licensePlateDetectionEnabled, faceDetectionEnabled});
    }

    /**
     * Mutates this instance and returns it for chaining; it does not make a copy.
     */
    public UserCamerasServersideDetectorPatchResponse cameraMoveDetectionEnabled(Boolean cameraMoveDetectionEnabled) {
        this.cameraMoveDetectionEnabled = cameraMoveDetectionEnabled;
        return this;
    }

    public UserCamerasServersideDetectorPatchResponse faceDetectionEnabled(Boolean faceDetectionEnabled) {
        this.faceDetectionEnabled = faceDetectionEnabled;
        return this;
    }

    public UserCamerasServersideDetectorPatchResponse licensePlateDetectionEnabled(Boolean licensePlateDetectionEnabled) {
        this.licensePlateDetectionEnabled = licensePlateDetectionEnabled;
        return this;
    }

    /**
     * Plain setter with the same effect as the fluent form, for callers that expect a void setX.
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
