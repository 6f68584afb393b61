/*
 * Minimal Gson user reference: an Integer id and an email string. Each is nullable and has a
 * getter, a setter and a chained setter, so new MiniUser().id(7).email(e) builds one in a single
 * expression.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MiniUser implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Integer id = null;

    /**
     * Stored as given, with no format check on the address.
     */
    @SerializedName("email")
    private String email = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public MiniUser id(Integer id) {
        this.id = id;
        return this;
    }

    @ApiModelProperty
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public MiniUser email(String email) {
        this.email = email;
        return this;
    }
}
