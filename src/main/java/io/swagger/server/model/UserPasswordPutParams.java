/*
 * Request body for a password change, holding the current password, the new password and two
 * Boolean session flags. Gson maps these to current_password, password, sign_out and keep_session.
 * Each field has a getter, a setter and a fluent setter returning this, and the class itself
 * applies no checks.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserPasswordPutParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both passwords are stored exactly as given; this class does no comparison between them and
     * no strength or length check.
     */
    @SerializedName("current_password")
    private String currentPassword = null;

    @SerializedName("password")
    private String password = null;

    /**
     * Boolean objects rather than boolean, so each flag has three states: true, false, or null
     * when absent. How sign_out and keep_session combine is decided by whatever code reads them.
     */
    @SerializedName("sign_out")
    private Boolean signOut = null;

    @SerializedName("keep_session")
    private Boolean keepSession = null;

    @ApiModelProperty
    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public UserPasswordPutParams currentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
        return this;
    }

    @ApiModelProperty
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public UserPasswordPutParams password(String password) {
        this.password = password;
        return this;
    }

    @ApiModelProperty
    public Boolean getSignOut() {
        return signOut;
    }

    public void setSignOut(Boolean signOut) {
        this.signOut = signOut;
    }

    public UserPasswordPutParams signOut(Boolean signOut) {
        this.signOut = signOut;
        return this;
    }

    @ApiModelProperty
    public Boolean getKeepSession() {
        return keepSession;
    }

    public void setKeepSession(Boolean keepSession) {
        this.keepSession = keepSession;
    }

    /**
     * Returns this, so a request can be built in one chain, e.g. new
     * UserPasswordPutParams().currentPassword(a).password(b).signOut(true).
     */
    public UserPasswordPutParams keepSession(Boolean keepSession) {
        this.keepSession = keepSession;
        return this;
    }
}
