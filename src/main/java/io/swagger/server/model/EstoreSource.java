/*
 * Gson data holder for one e-store source record. The JSON keys source, name and description map
 * onto three nullable fields. Each field has a getter, a setter and a chained variant that returns
 * this, so calls can be strung together.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class EstoreSource implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("source")
    private Integer source = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("description")
    private String description = null;

    @ApiModelProperty
    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    /**
     * Stores the value the same way setSource does but returns this. For example, new
     * EstoreSource().source(3).name("x") fills two fields in one expression.
     */
    public EstoreSource source(Integer source) {
        this.source = source;
        return this;
    }

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EstoreSource name(String name) {
        this.name = name;
        return this;
    }

    @ApiModelProperty
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public EstoreSource description(String description) {
        this.description = description;
        return this;
    }
}
