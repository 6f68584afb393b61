/*
 * With no fields declared, Gson drops every key when reading and writes the object as {}.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserFlatDeviceConfigServices implements Serializable {

    private static final long serialVersionUID = 1L;
}
