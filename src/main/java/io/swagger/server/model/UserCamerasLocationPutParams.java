/*
 * Serializable class holding only its static version id, so its instances carry no field data.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasLocationPutParams implements Serializable {

    private static final long serialVersionUID = 1L;
}
