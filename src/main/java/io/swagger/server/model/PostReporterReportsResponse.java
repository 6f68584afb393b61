/*
 * Holds a response body made of a status and a ReporterReport, each bound to its JSON key by
 * @SerializedName. The nested StatusEnum keeps a wire string per constant, and its Adapter makes
 * Gson write and read that string rather than the constant name. Fluent methods and setters assign
 * the same two fields. equals, hashCode and toString all cover both fields together, so an added
 * field has to go into all three.
 */
package io.swagger.server.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class PostReporterReportsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both fields start null, and Gson by default leaves null fields out when serializing, so an
     * unset field produces no JSON key.
     */
    @SerializedName("status")
    private StatusEnum status = null;
    @SerializedName("report")
    private ReporterReport report = null;

    /**
     * Gets or Sets status
     */
    @JsonAdapter(StatusEnum.Adapter.class)
    public enum StatusEnum {
        /**
         * Each constant stores its lowercase JSON text, and that text, not the constant name, is
         * what goes on the wire.
         */
        OK("ok"),

        ERROR("error");

        private String value;

        StatusEnum(String v) {
            value = v;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Matching is exact and case-sensitive: "ok" gives OK, while "OK" or any unknown text
         * gives null instead of throwing.
         */
        public static StatusEnum fromValue(String v) {
            for (StatusEnum b : StatusEnum.values()) {
                if ( String.valueOf(b.value).equals(v)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public StatusEnum read(final JsonReader jsonReader) throws IOException {
                // An unrecognised status string therefore leaves the status field null rather than
                // failing the whole parse.
                String s = String.valueOf(jsonReader.nextString());
                return StatusEnum.fromValue(s);
            }
        }
    }

    @ApiModelProperty
    public ReporterReport getReport() {
        return report;
    }

    @ApiModelProperty
    public StatusEnum getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{status, report});
    }

    public PostReporterReportsResponse report(ReporterReport report) {
        this.report = report;
        return this;
    }

    public void setReport(ReporterReport report) {
        this.report = report;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public PostReporterReportsResponse status(StatusEnum status) {
        this.status = status;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass() rather than instanceof means an instance of a subclass is never equal
        // to an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PostReporterReportsResponse postReporterReportsResponse = (PostReporterReportsResponse) o;
        return Objects.equals(status, postReporterReportsResponse.status) &&
                Objects.equals(report, postReporterReportsResponse.report);
    }

    @Override
    public String toString()  {
        return "class PostReporterReportsResponse {\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    report: " + toIndentedString(report) + "\n" +
                "}";
    }
    /**
     * Indents every line after the first by four spaces, so a nested object's multi-line toString
     * sits one level under its key. A null value prints as the text null.
     */
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }
}
