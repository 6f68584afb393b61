/*
 * Request body holding a single list of strings under the JSON key addresses. Gson reads and
 * writes it, and the fluent addresses method sets it and returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserUserGroupUserGroupIpsPutParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null when the JSON omits addresses, which differs from an empty list.
     */
    @SerializedName("addresses")
    private List<String> addresses = null;

    @ApiModelProperty
    public List<String> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<String> addresses) {
        this.addresses = addresses;
    }

    public UserUserGroupUserGroupIpsPutParams addresses(List<String> addresses) {
        // Keeps the caller's list by reference.
        this.addresses = addresses;
        return this;
    }
}
