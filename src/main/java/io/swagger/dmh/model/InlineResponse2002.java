/*
 * Reply of ManageApi.listHouseDevices; Gson reads the devices array into a list of RawDevice.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class InlineResponse2002 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the reply lacks the devices key; an empty array gives an empty list instead.
     */
    @SerializedName("devices")
    private List<RawDevice> devices = null;

    @ApiModelProperty
    public List<RawDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<RawDevice> devices) {
        this.devices = devices;
    }

    public InlineResponse2002 devices(List<RawDevice> devices) {
        this.devices = devices;
        return this;
    }
}
