/*
 * Reply listing feedback topics: a status string and a list of FeedbackTopic objects under the
 * feedback_topics key. Gson fills both fields; each has a getter, setter and fluent setter that
 * returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class VcFeedbackTopicsGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Null, not empty, when the key is absent; the setters store the caller's list itself.
     */
    @SerializedName("feedback_topics")
    private List<FeedbackTopic> feedbackTopics = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VcFeedbackTopicsGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<FeedbackTopic> getFeedbackTopics() {
        return feedbackTopics;
    }

    public void setFeedbackTopics(List<FeedbackTopic> feedbackTopics) {
        this.feedbackTopics = feedbackTopics;
    }

    public VcFeedbackTopicsGetResponse feedbackTopics(List<FeedbackTopic> feedbackTopics) {
        this.feedbackTopics = feedbackTopics;
        return this;
    }
}
