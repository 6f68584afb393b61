/*
 * Response model of two nullable Strings, "url" and "uid", each with a getter, a plain setter and
 * a chained setter returning this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasPushToTalkPostResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as plain text; nothing here parses or validates it as a URL.
     */
    @SerializedName("url")
    private String url = null;

    /**
     * Null until set; no format rule is enforced.
     */
    @SerializedName("uid")
    private String uid = null;

    @ApiModelProperty
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UserCamerasPushToTalkPostResponse url(String url) {
        this.url = url;
        return this;
    }

    @ApiModelProperty
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public UserCamerasPushToTalkPostResponse uid(String uid) {
        this.uid = uid;
        return this;
    }
}
