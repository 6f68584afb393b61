/*
 * Holds a data center's id, name and baker string as Gson maps them to JSON keys of the same
 * names. Each field has a getter, a setter and a fluent method that returns this. All three start
 * null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class DataCenter implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("name")
    private String name = null;

    /**
     * A plain string. The code puts no format rule on it.
     */
    @SerializedName("baker")
    private String baker = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public DataCenter id(Integer id) {
        this.id = id;
        return this;
    }

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataCenter name(String name) {
        this.name = name;
        return this;
    }

    @ApiModelProperty
    public String getBaker() {
        return baker;
    }

    public void setBaker(String baker) {
        this.baker = baker;
    }

    public DataCenter baker(String baker) {
        this.baker = baker;
        return this;
    }
}
