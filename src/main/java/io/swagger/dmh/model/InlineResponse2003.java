/*
 * Reply of ManageApi.listHouseKeys, read by Gson from the keys array into DeviceKey objects.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class InlineResponse2003 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null if the reply has no keys entry; an empty array gives an empty list.
     */
    @SerializedName("keys")
    private List<DeviceKey> keys = null;

    @ApiModelProperty
    public List<DeviceKey> getKeys() {
        return keys;
    }

    public void setKeys(List<DeviceKey> keys) {
        this.keys = keys;
    }

    public InlineResponse2003 keys(List<DeviceKey> keys) {
        this.keys = keys;
        return this;
    }
}
