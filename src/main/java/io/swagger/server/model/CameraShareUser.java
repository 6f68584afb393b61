/*
 * Holds an email, first_name and last_name as strings for the user that CameraIndexShare embeds as
 * its owner, with getters, setters and fluent setters that return this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraShareUser implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("email")
    private String email = null;

    /**
     * The Java fields use camelCase while SerializedName keeps the JSON keys in snake_case, so
     * renaming a field leaves the wire format unchanged but editing the annotation changes it.
     */
    @SerializedName("first_name")
    private String firstName = null;

    @SerializedName("last_name")
    private String lastName = null;

    @ApiModelProperty
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public CameraShareUser email(String email) {
        this.email = email;
        return this;
    }

    @ApiModelProperty
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public CameraShareUser firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    @ApiModelProperty
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public CameraShareUser lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }
}
