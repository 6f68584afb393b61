/*
 * Gson model for one feedback topic, whose JSON keys id, slug, source and topic map to four
 * nullable fields. Each field has a plain setter and a chained setter that returns this. Nothing
 * validates or links the fields, and by default Gson leaves any null field out of its output.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class FeedbackTopic implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so an absent id stays null instead of reading as 0.
     */
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("slug")
    private String slug = null;

    @SerializedName("source")
    private String source = null;

    @SerializedName("topic")
    private String topic = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public FeedbackTopic id(Integer id) {
        this.id = id;
        return this;
    }

    @ApiModelProperty
    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public FeedbackTopic slug(String slug) {
        this.slug = slug;
        return this;
    }

    @ApiModelProperty
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public FeedbackTopic source(String source) {
        this.source = source;
        return this;
    }

    @ApiModelProperty
    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public FeedbackTopic topic(String topic) {
        this.topic = topic;
        return this;
    }
}
