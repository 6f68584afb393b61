package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.HashMap;

public class UserEstoreEventsCountsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Per camera uid, the number of events per kind (the kind's code as the key). */
    @SerializedName("counts")
    private HashMap<String, HashMap<String, Integer>> counts = null;

    @ApiModelProperty(value = "")
    public HashMap<String, HashMap<String, Integer>> getCounts() {
        return counts;
    }
}
