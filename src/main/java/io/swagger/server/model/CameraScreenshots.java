/*
 * Holds three template strings read from url_template, smart_url_template and
 * precise_url_template. Each is exposed through a getter, a setter and a chainable fluent setter.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraScreenshots implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The templates are kept as raw strings. Nothing in this class fills in or checks
     * placeholders, so any substitution happens in the caller.
     */
    @SerializedName("url_template")
    private String urlTemplate = null;

    @SerializedName("smart_url_template")
    private String smartUrlTemplate = null;

    /**
     * Each of the three keys is optional and independent of the others, so any subset may be null
     * after parsing.
     */
    @SerializedName("precise_url_template")
    private String preciseUrlTemplate = null;

    @ApiModelProperty
    public String getUrlTemplate() {
        return urlTemplate;
    }

    public void setUrlTemplate(String urlTemplate) {
        this.urlTemplate = urlTemplate;
    }

    /**
     * The fluent form lets calls be chained; for example, new
     * CameraScreenshots().urlTemplate(a).smartUrlTemplate(b) sets two templates in one expression.
     */
    public CameraScreenshots urlTemplate(String urlTemplate) {
        this.urlTemplate = urlTemplate;
        return this;
    }

    @ApiModelProperty
    public String getSmartUrlTemplate() {
        return smartUrlTemplate;
    }

    public void setSmartUrlTemplate(String smartUrlTemplate) {
        this.smartUrlTemplate = smartUrlTemplate;
    }

    public CameraScreenshots smartUrlTemplate(String smartUrlTemplate) {
        this.smartUrlTemplate = smartUrlTemplate;
        return this;
    }

    @ApiModelProperty
    public String getPreciseUrlTemplate() {
        return preciseUrlTemplate;
    }

    public void setPreciseUrlTemplate(String preciseUrlTemplate) {
        this.preciseUrlTemplate = preciseUrlTemplate;
    }

    public CameraScreenshots preciseUrlTemplate(String preciseUrlTemplate) {
        this.preciseUrlTemplate = preciseUrlTemplate;
        return this;
    }
}
