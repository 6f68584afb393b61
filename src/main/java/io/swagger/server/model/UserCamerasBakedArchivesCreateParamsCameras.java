/*
 * Holds one camera entry of a bake request: a uid, its own since/till window and a utc_offset,
 * mapped to JSON by Gson. UserCamerasBakedArchivesCreateParams keeps a list of these entries, and
 * its equals and hashCode rely on the ones defined here. As in that parent class, each field has
 * both a void setter and a chainable method that returns this, and every field starts as null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserCamerasBakedArchivesCreateParamsCameras implements Serializable {
	private static final long serialVersionUID= 1L;
	@SerializedName("uid")
	private String  uid	= null;

	@SerializedName("since")
	private Double since	= null;

	@SerializedName("till")
	private Double till	= null;

	/**
	 * Written to JSON under the key utc_offset; as an Integer it can be null, and Gson by default
	 * leaves a null field out of its output rather than sending zero.
	 */
	@SerializedName("utc_offset")
	private Integer utcOffset	= null;


	@Override
	public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			UserCamerasBakedArchivesCreateParamsCameras cameras= (UserCamerasBakedArchivesCreateParamsCameras) o;

			// Two entries are equal only when uid, since, till and utcOffset all match, with null
			// matching null.
			return !(!Objects.equals(uid, cameras.uid) || !Objects.equals(since, cameras.since) || !Objects.equals(till, cameras.till) || !Objects.equals(utcOffset, cameras.utcOffset));

	}

	@Override
	public String toString() {
		return "class UserCamerasBakedArchivesCreateParamsCameras {\n" + "    uid: " + this.toIndentedString(uid) + "\n" + "    since: " + this.toIndentedString(since) + "\n" + "    till: " + this.toIndentedString(till) + "\n" + "    utcOffset: " + this.toIndentedString(utcOffset) + "\n" + "}";
	}

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	@ApiModelProperty
	public Double getSince() {
		return since;
	}

	@ApiModelProperty
	public Double getTill() {
		return till;
	}

	@ApiModelProperty
	public String getUid() {
		return uid;
	}

	@ApiModelProperty
	public Integer getUtcOffset() {
		return utcOffset;
	}

	@Override
	public int hashCode() {
		// Hashes the four fields that equals compares, in the same order, so equal entries hash
		// alike inside the parent's list hash.
		return Arrays.hashCode(new Object[] { uid, since, till, utcOffset });
	}

	public void setSince(Double since) {
		this.since= since;
	}

	public void setTill(Double till) {
		this.till= till;
	}

	public void setUid(String uid) {
		this.uid= uid;
	}

	public void setUtcOffset(Integer utcOffset) {
		this.utcOffset= utcOffset;
	}

	public UserCamerasBakedArchivesCreateParamsCameras since(Double since) {
		this.since= since;
		return this;
	}

	public UserCamerasBakedArchivesCreateParamsCameras till(Double till) {
		this.till= till;
		return this;
	}

	public UserCamerasBakedArchivesCreateParamsCameras uid(String uid) {
		this.uid= uid;
		return this;
	}

	public UserCamerasBakedArchivesCreateParamsCameras utcOffset(Integer utcOffset) {
		this.utcOffset= utcOffset;
		return this;
	}


}
