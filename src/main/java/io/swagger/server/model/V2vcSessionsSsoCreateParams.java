/*
 * Request body for creating a session through a named single sign-on provider: email, password, a
 * device name and an SSO name. Gson reads and writes each field under its @SerializedName key, so
 * device_name and sso_name are the JSON spellings. Every property has a getter, a void setter and
 * a fluent setter returning this for chained building.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class V2vcSessionsSsoCreateParams implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("email")
    private String email = null;

    @SerializedName("password")
    private String password = null;

    /**
     * Free text stored as given; nothing here limits its length or characters.
     */
    @SerializedName("device_name")
    private String deviceName = null;

    /**
     * Null when omitted; the class itself requires none of the four fields to be set.
     */
    @SerializedName("sso_name")
    private String ssoName = null;

    @ApiModelProperty
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns this, so for example new V2vcSessionsSsoCreateParams().email(e).ssoName(n) sets two
     * fields in one expression.
     */
    public V2vcSessionsSsoCreateParams email(String email) {
        this.email = email;
        return this;
    }

    @ApiModelProperty
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public V2vcSessionsSsoCreateParams password(String password) {
        this.password = password;
        return this;
    }

    @ApiModelProperty
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public V2vcSessionsSsoCreateParams deviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    @ApiModelProperty
    public String getSsoName() {
        return ssoName;
    }

    public void setSsoName(String ssoName) {
        this.ssoName = ssoName;
    }

    public V2vcSessionsSsoCreateParams ssoName(String ssoName) {
        this.ssoName = ssoName;
        return this;
    }
}
