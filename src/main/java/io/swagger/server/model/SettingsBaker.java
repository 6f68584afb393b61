/*
 * Holds one template string under the JSON key template, set either by setTemplate or by template,
 * which returns this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class SettingsBaker implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts null, and the stored text is never checked.
     */
    @SerializedName("template")
    private String template = null;

    @ApiModelProperty
    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public SettingsBaker template(String template) {
        this.template = template;
        return this;
    }
}
