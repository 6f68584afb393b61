/*
 * Holds a user's email, id, phone and list of Flat objects as they appear in JSON. Email and id
 * have fluent methods and setters. Phone and flats have only getters here, so values for them come
 * in through Gson, which writes private fields by reflection when deserialising. equals and
 * hashCode use all four fields, and the flats comparison relies on Flat's own equals.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class User implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("email")
    private String email = null;
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("phone")
    private String phone = null;
    @SerializedName("flats")
    private List<Flat> flats = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        User user = (User) obj;
        // Compares the flats lists in order and element by element through Flat.equals. Null
        // fields match only nulls.
        return Objects.equals(this.email, user.email) && Objects.equals(this.id, user.id) && Objects.equals(this.phone, user.phone) && Objects.equals(this.flats, user.flats);
    }

    public User email(String email) {
        this.email = email;
        return this;
    }

    @ApiModelProperty
    public String getEmail() {
        return this.email;
    }

    @ApiModelProperty
    public List<Flat> getFlats() {
        return this.flats;
    }

    @ApiModelProperty
    public Integer getId() {
        return this.id;
    }

    @ApiModelProperty
    public String getPhone() {
        return this.phone;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so equal users hash alike.
        return Objects.hash(this.email, this.id, this.phone, this.flats);
    }

    public User id(Integer id) {
        this.id = id;
        return this;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String toString() {
        // Builds a single-line form instead of the indented block the sibling models print. A null
        // email is quoted, giving email='null', and flats prints through List.toString, which
        // calls each Flat's toString.
        return "User{email='" + this.email + "', id=" + this.id + ", phone='" + this.phone + "', flats=" + this.flats + '}';
    }
}
