/*
 * Request body for ManageApi.updateCompanyDeviceKey, sent with the key id in the path. It has the
 * same fields as CreateCompanyDeviceKey except code, so the key code itself is not part of this
 * body.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UpdateCompanyDeviceKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Gson writes only non-null fields, so an unset field is absent from the JSON rather than sent
     * as null.
     */
    @SerializedName("description")
    private String description = null;

    /**
     * Held by reference: the list given to the setter or chained method is sent as it stands when
     * the request body is written.
     */
    @SerializedName("device_ids")
    private List<Integer> deviceIds = null;

    @SerializedName("flat_id")
    private Integer flatId = null;

    @SerializedName("owner_type")
    private Integer ownerType = null;

    @ApiModelProperty
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns this so that several fields can be set in one expression.
     */
    public UpdateCompanyDeviceKey description(String description) {
        this.description = description;
        return this;
    }

    @ApiModelProperty
    public List<Integer> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<Integer> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public UpdateCompanyDeviceKey deviceIds(List<Integer> deviceIds) {
        this.deviceIds = deviceIds;
        return this;
    }

    @ApiModelProperty
    public Integer getFlatId() {
        return flatId;
    }

    public void setFlatId(Integer flatId) {
        this.flatId = flatId;
    }

    public UpdateCompanyDeviceKey flatId(Integer flatId) {
        this.flatId = flatId;
        return this;
    }

    @ApiModelProperty
    public Integer getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Integer ownerType) {
        this.ownerType = ownerType;
    }

    public UpdateCompanyDeviceKey ownerType(Integer ownerType) {
        this.ownerType = ownerType;
        return this;
    }
}
