/*
 * Minimal Gson camera reference holding only a uid string under the uid key. It has a getter, a
 * setter and a chained setter that returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MiniCamera implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("uid")
    private String uid = null;

    @ApiModelProperty
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public MiniCamera uid(String uid) {
        this.uid = uid;
        return this;
    }
}
