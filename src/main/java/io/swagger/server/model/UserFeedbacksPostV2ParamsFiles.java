/*
 * Model holding one file name, which Gson reads and writes under the JSON key filename. It has a
 * plain setter and a chainable setter that returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserFeedbacksPostV2ParamsFiles implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("filename")
    private String filename = null;

    @ApiModelProperty
    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public UserFeedbacksPostV2ParamsFiles filename(String filename) {
        this.filename = filename;
        return this;
    }
}
