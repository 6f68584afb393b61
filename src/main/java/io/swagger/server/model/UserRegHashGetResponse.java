/*
 * Response holding a status string and a registration hash string under the keys status and
 * reg_hash. Each field has a getter, a setter and a fluent setter returning this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserRegHashGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Kept as an opaque string; this class never parses or checks it, and it is null when the key
     * is absent.
     */
    @SerializedName("reg_hash")
    private String regHash = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserRegHashGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public String getRegHash() {
        return regHash;
    }

    public void setRegHash(String regHash) {
        this.regHash = regHash;
    }

    public UserRegHashGetResponse regHash(String regHash) {
        this.regHash = regHash;
        return this;
    }
}
