/*
 * Session response that carries a status, a numeric id and a token string under the JSON keys
 * status, id and token.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class ResponseSession implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Boxed Integer, so a missing id key leaves null, not 0, and unboxing needs a null check.
     */
    @SerializedName("id")
    private Integer id = null;

    /**
     * Stored and returned as given; the class does no check on its format or length.
     */
    @SerializedName("token")
    private String token = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResponseSession status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Each chaining method returns this, so status, id and token can be set in one chained
     * expression.
     */
    public ResponseSession id(Integer id) {
        this.id = id;
        return this;
    }

    @ApiModelProperty
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ResponseSession token(String token) {
        this.token = token;
        return this;
    }
}
