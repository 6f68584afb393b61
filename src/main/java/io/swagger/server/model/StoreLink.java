/*
 * Pairs a link string with a display name for Gson under the keys link and link_name. Each field
 * has a getter, a void setter and a chainable setter.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class StoreLink implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("link")
    private String link = null;

    @SerializedName("link_name")
    private String linkName = null;

    @ApiModelProperty
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns this so link(...).linkName(...) can fill both fields in one expression. The value is
     * stored unchanged, with no URL validation.
     */
    public StoreLink link(String link) {
        this.link = link;
        return this;
    }

    @ApiModelProperty
    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public StoreLink linkName(String linkName) {
        this.linkName = linkName;
        return this;
    }
}
