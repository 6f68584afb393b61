/*
 * Holds a Gson-mapped response made of a free-form status string and a list of SupportCategory
 * entries under the key "feedback_topics". The status is a plain String, so any value is accepted
 * and kept as given. Fields start null. The add method builds the list when first needed, and the
 * chainable methods return this. equals, hashCode and toString all cover both fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserFeedbackTopicsGetResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("status")
    private String status = null;
    @SerializedName("feedback_topics")
    private List<SupportCategory> feedbackTopics = null;

    /**
     * Creates the list on the first add. A list supplied earlier by feedbackTopics or
     * setFeedbackTopics is appended to directly rather than copied.
     */
    public UserFeedbackTopicsGetResponse addFeedbackTopicsItem(SupportCategory supportCategory) {
        if (this.feedbackTopics == null) {
            this.feedbackTopics = new ArrayList();
        }
        this.feedbackTopics.add(supportCategory);
        return this;
    }

    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never compares equal to
        // this type.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserFeedbackTopicsGetResponse userFeedbackTopicsGetResponse = (UserFeedbackTopicsGetResponse) obj;
        if (!Objects.equals(this.status, userFeedbackTopicsGetResponse.status) || !Objects.equals(this.feedbackTopics, userFeedbackTopicsGetResponse.feedbackTopics)) {
            result = false;
        }
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserFeedbackTopicsGetResponse {\n");
        sb.append("    status: ").append(toIndentedString(this.status)).append("\n");
        sb.append("    feedbackTopics: ").append(toIndentedString(this.feedbackTopics)).append("\n");
        return sb.append("}").toString();
    }

    /**
     * Returns the text "null" for a missing value. Otherwise it indents every line after the first
     * by four spaces, so nested objects line up under their label.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public UserFeedbackTopicsGetResponse feedbackTopics(List<SupportCategory> list) {
        this.feedbackTopics = list;
        return this;
    }

    @ApiModelProperty("")
    public List<SupportCategory> getFeedbackTopics() {
        return this.feedbackTopics;
    }

    @ApiModelProperty("")
    public String getStatus() {
        return this.status;
    }

    public int hashCode() {
        // Combines the same fields that equals checks, in the same order, so equal instances hash
        // alike.
        return Arrays.hashCode(new Object[]{this.status, this.feedbackTopics});
    }

    public void setFeedbackTopics(List<SupportCategory> list) {
        this.feedbackTopics = list;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public UserFeedbackTopicsGetResponse status(String str) {
        this.status = str;
        return this;
    }
}
