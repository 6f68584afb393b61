/*
 * One entry of the user_subgroups list in the listTenants reply, filled by Gson from the id, name
 * and description keys.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserSet implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("description")
    private String description = null;

    /**
     * Boxed, so a missing id stays null; unboxing it without a check throws NullPointerException.
     */
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("name")
    private String name = null;

    /**
     * Null when the reply leaves description out.
     */
    @ApiModelProperty
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UserSet description(String description) {
        this.description = description;
        return this;
    }

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Chained setters return this, so an instance can be built in one expression.
     */
    public UserSet id(Integer id) {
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

    public UserSet name(String name) {
        this.name = name;
        return this;
    }
}
