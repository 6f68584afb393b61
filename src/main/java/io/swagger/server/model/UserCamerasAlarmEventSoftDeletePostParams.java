/*
 * Carries two id lists for Gson: uuids as strings and ids as Long numbers. Both can be set
 * together, and nothing here requires either to be non-null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserCamerasAlarmEventSoftDeletePostParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null when uuids is absent, and Gson omits it when writing in that case.
     */
    @SerializedName("uuids")
    private List<String> uuids = null;

    @SerializedName("ids")
    private List<Long> ids = null;

    @ApiModelProperty
    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then returns this so ids(...) can
     * follow.
     */
    public UserCamerasAlarmEventSoftDeletePostParams uuids(List<String> uuids) {
        this.uuids = uuids;
        return this;
    }

    @ApiModelProperty
    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public UserCamerasAlarmEventSoftDeletePostParams ids(List<Long> ids) {
        this.ids = ids;
        return this;
    }
}
