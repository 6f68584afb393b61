/*
 * Holds one string that Gson maps to the JSON key websockets_url, settable either through the
 * plain setter or through a variant that returns this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class SettingsWs implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("websockets_url")
    private String websocketsUrl = null;

    @ApiModelProperty
    public String getWebsocketsUrl() {
        return websocketsUrl;
    }

    public void setWebsocketsUrl(String websocketsUrl) {
        this.websocketsUrl = websocketsUrl;
    }

    /**
     * Makes the same assignment as setWebsocketsUrl but returns this, so it can be chained in one
     * builder-style expression.
     */
    public SettingsWs websocketsUrl(String websocketsUrl) {
        this.websocketsUrl = websocketsUrl;
        return this;
    }
}
