/*
 * Reply of ManageApi.listHouses: one page of houses plus the paging numbers, filled by Gson from
 * the page, per_page, total and houses keys.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class Houses implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All paging values are boxed Integers that stay null when the reply omits their key, so
     * unboxing one into an int without a check throws NullPointerException.
     */
    @SerializedName("page")
    private Integer page = null;

    @SerializedName("per_page")
    private Integer perPage = null;

    @SerializedName("total")
    private Integer total = null;

    /**
     * Null when the houses key is missing, which is not the same as an empty list, so iterate over
     * it only after a null check.
     */
    @SerializedName("houses")
    private List<House> houses = null;

    @ApiModelProperty
    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Houses page(Integer page) {
        this.page = page;
        return this;
    }

    @ApiModelProperty
    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public Houses perPage(Integer perPage) {
        this.perPage = perPage;
        return this;
    }

    @ApiModelProperty
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Houses total(Integer total) {
        this.total = total;
        return this;
    }

    @ApiModelProperty
    public List<House> getHouses() {
        return houses;
    }

    public void setHouses(List<House> houses) {
        this.houses = houses;
    }

    public Houses houses(List<House> houses) {
        this.houses = houses;
        return this;
    }
}
