/*
 * Stores one named position: an Integer id, a name, an updated_at Double and a screenshot URL
 * template string, each bound to its JSON key by @SerializedName. Every field has both a fluent
 * method and a setter that assign it, so either style builds the object. equals, hashCode and
 * toString all cover all four fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class PtzPosition implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Integer id = null;
    @SerializedName("name")
    private String name = null;
    /**
     * updatedAt is held as the Double read from JSON, and no conversion to any date type happens
     * in this class.
     */
    @SerializedName("updated_at")
    private Double updatedAt = null;
    /**
     * The template string is stored and returned unchanged, and nothing in this class fills it in
     * or checks it.
     */
    @SerializedName("screenshot_url_template")
    private String screenshotUrlTemplate = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PtzPosition ptzPosition = (PtzPosition) o;
        // Objects.equals on Double uses Double.equals, which treats two NaN values as equal and
        // 0.0 and -0.0 as different. updatedAt comparisons follow that rule rather than the ==
        // operator.
        return Objects.equals(id, ptzPosition.id) &&
                Objects.equals(name, ptzPosition.name) &&
                Objects.equals(updatedAt, ptzPosition.updatedAt) &&
                Objects.equals(screenshotUrlTemplate, ptzPosition.screenshotUrlTemplate);
    }

    @Override
    public String toString()  {
        return "class PtzPosition {\n" +
                "    id: " + toIndentedString(id) + "\n" +
                "    name: " + toIndentedString(name) + "\n" +
                "    updatedAt: " + toIndentedString(updatedAt) + "\n" +
                "    screenshotUrlTemplate: " + toIndentedString(screenshotUrlTemplate) + "\n" +
                "}";
    }
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    @ApiModelProperty
    public String getName() {
        return name;
    }

    @ApiModelProperty
    public String getScreenshotUrlTemplate() {
        return screenshotUrlTemplate;
    }

    @ApiModelProperty
    public Double getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public int hashCode() {
        // Hashes the four fields in the same order that equals checks them. Double.hashCode agrees
        // with Double.equals, so hash and equality stay consistent even for NaN and negative zero.
        return Arrays.hashCode(new Object[]{id, name, updatedAt, screenshotUrlTemplate});
    }

    public PtzPosition id(Integer id) {
        this.id = id;
        return this;
    }

    public PtzPosition name(String name) {
        this.name = name;
        return this;
    }

    public PtzPosition screenshotUrlTemplate(String screenshotUrlTemplate) {
        this.screenshotUrlTemplate = screenshotUrlTemplate;
        return this;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScreenshotUrlTemplate(String screenshotUrlTemplate) {
        this.screenshotUrlTemplate = screenshotUrlTemplate;
    }

    public void setUpdatedAt(Double updatedAt) {
        this.updatedAt = updatedAt;
    }

    public PtzPosition updatedAt(Double updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }
}
