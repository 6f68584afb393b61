/*
 * Gson response envelope carrying a status string and an ImageSettingsStruct under image_settings.
 * Both fields start null and are set directly or through chained setters that return this, e.g.
 * new GetUserCamerasImageSettingsResponse().status(s).imageSettings(x).
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class GetUserCamerasImageSettingsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    @SerializedName("image_settings")
    private ImageSettingsStruct imageSettings = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public GetUserCamerasImageSettingsResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public ImageSettingsStruct getImageSettings() {
        return imageSettings;
    }

    public void setImageSettings(ImageSettingsStruct imageSettings) {
        this.imageSettings = imageSettings;
    }

    public GetUserCamerasImageSettingsResponse imageSettings(ImageSettingsStruct imageSettings) {
        this.imageSettings = imageSettings;
        return this;
    }
}
