/*
 * A single watermark text label: the text to draw and its position as Coordinates, mapped by Gson
 * under text and position. Each field has a getter, setter and fluent setter returning this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class WatermarkSchemaLabels implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("text")
    private String text = null;

    /**
     * Null when the JSON omits position; the object is stored by reference.
     */
    @SerializedName("position")
    private Coordinates position = null;

    @ApiModelProperty
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public WatermarkSchemaLabels text(String text) {
        this.text = text;
        return this;
    }

    @ApiModelProperty
    public Coordinates getPosition() {
        return position;
    }

    public void setPosition(Coordinates position) {
        this.position = position;
    }

    public WatermarkSchemaLabels position(Coordinates position) {
        this.position = position;
        return this;
    }
}
