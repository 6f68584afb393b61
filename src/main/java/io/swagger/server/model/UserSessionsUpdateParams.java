/*
 * Request body describing a client session: timezone, locale, screen resolution and DPI, platform,
 * OS version, app version and device model. All of these are strings. Gson maps each field to its
 * snake_case key, and any key left out stays null. Each field has a getter, a setter and a fluent
 * setter that returns this, so a session description can be built in one chain.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserSessionsUpdateParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * timezone and locale are free-form strings; nothing here checks them against any known zone
     * or language list.
     */
    @SerializedName("timezone")
    private String timezone = null;

    @SerializedName("locale")
    private String locale = null;

    /**
     * Resolution and DPI are strings, not numbers, so values arrive exactly as the client wrote
     * them and are never parsed or range-checked here.
     */
    @SerializedName("screen_resolution")
    private String screenResolution = null;

    @SerializedName("screen_dpi")
    private String screenDpi = null;

    /**
     * platform, os_version, app_version and device_model are plain strings with no validation; two
     * sessions with equal text are not treated specially here.
     */
    @SerializedName("platform")
    private String platform = null;

    @SerializedName("os_version")
    private String osVersion = null;

    @SerializedName("app_version")
    private String appVersion = null;

    @SerializedName("device_model")
    private String deviceModel = null;

    @ApiModelProperty
    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public UserSessionsUpdateParams timezone(String timezone) {
        this.timezone = timezone;
        return this;
    }

    @ApiModelProperty
    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public UserSessionsUpdateParams locale(String locale) {
        this.locale = locale;
        return this;
    }

    @ApiModelProperty
    public String getScreenResolution() {
        return screenResolution;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public UserSessionsUpdateParams screenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
        return this;
    }

    @ApiModelProperty
    public String getScreenDpi() {
        return screenDpi;
    }

    public void setScreenDpi(String screenDpi) {
        this.screenDpi = screenDpi;
    }

    public UserSessionsUpdateParams screenDpi(String screenDpi) {
        this.screenDpi = screenDpi;
        return this;
    }

    @ApiModelProperty
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public UserSessionsUpdateParams platform(String platform) {
        this.platform = platform;
        return this;
    }

    @ApiModelProperty
    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public UserSessionsUpdateParams osVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    @ApiModelProperty
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public UserSessionsUpdateParams appVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    @ApiModelProperty
    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Returns this, e.g. new UserSessionsUpdateParams().platform(p).osVersion(v).deviceModel(m)
     * sets three fields and leaves the other five null.
     */
    public UserSessionsUpdateParams deviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }
}
