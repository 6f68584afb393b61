/*
 * Describes the JSON body for creating a baked archive: a name, a since/till window, the digest,
 * digest_ratio and events_only options, and a list of per-camera entries of type
 * UserCamerasBakedArchivesCreateParamsCameras. UserbakedArchivesApi.userBakedArchivesCreate sends
 * it, and Gson writes each field under its SerializedName key. Fields can be filled by void
 * setters or by chainable methods that return this, and the camera list can be built item by item
 * with addCamerasItem or replaced whole. The equals, hashCode and toString methods cover all seven
 * fields, and equals compares cameras element by element.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserCamerasBakedArchivesCreateParams implements Serializable {
	private static final long serialVersionUID= 1L;
	@SerializedName("name")
	private String name	= null;

	@SerializedName("since")
	private Double since	= null;

	@SerializedName("till")
	private Double till	= null;

	@SerializedName("digest")
	private Boolean digest	= null;

	@SerializedName("digest_ratio")
	private Double digestRatio	= null;

	@SerializedName("events_only")
	private Boolean eventsOnly	= null;

	/**
	 * Unlike the other fields, this starts as an empty list so that addCamerasItem works on a
	 * fresh object; replacing it with null through cameras or setCameras makes the next
	 * addCamerasItem throw NullPointerException.
	 */
	@SerializedName("cameras")
	private List<UserCamerasBakedArchivesCreateParamsCameras> cameras	= new ArrayList<>();

	@Override
	public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			UserCamerasBakedArchivesCreateParams params= (UserCamerasBakedArchivesCreateParams) o;

			// The cameras comparison uses List.equals, so both lists need the same entries in the
			// same order, with each pair matched by the entry class's own equals.
			return !(!Objects.equals(name, params.name) || !Objects.equals(since, params.since) || !Objects.equals(till, params.till) || !Objects.equals(digest, params.digest) || !Objects.equals(digestRatio, params.digestRatio) || !Objects.equals(eventsOnly, params.eventsOnly) || !Objects.equals(cameras, params.cameras));

	}

	@Override
	public String toString() {
		// The cameras line prints the list's own toString, and toIndentedString pushes the lines
		// of each nested entry four spaces to the right.
		return "class UserCamerasBakedArchivesCreateParams {\n" + "    name: " + this.toIndentedString(name) + "\n" + "    since: " + this.toIndentedString(since) + "\n" + "    till: " + this.toIndentedString(till) + "\n" + "    digest: " + this.toIndentedString(digest) + "\n" + "    digestRatio: " + this.toIndentedString(digestRatio) + "\n" + "    eventsOnly: " + this.toIndentedString(eventsOnly) + "\n" + "    cameras: " + this.toIndentedString(cameras) + "\n" + "}";
	}

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Appends to whatever list is current, including one handed in from outside through cameras or
	 * setCameras, so that caller's list changes too.
	 */
	public UserCamerasBakedArchivesCreateParams addCamerasItem(UserCamerasBakedArchivesCreateParamsCameras cameras) {
		this.cameras.add(cameras);
		return this;
	}

	public UserCamerasBakedArchivesCreateParams cameras(List<UserCamerasBakedArchivesCreateParamsCameras> cameras) {
		this.cameras= cameras;
		return this;
	}

	public UserCamerasBakedArchivesCreateParams digest(Boolean digest) {
		this.digest= digest;
		return this;
	}

	public UserCamerasBakedArchivesCreateParams digestRatio(Double digestRatio) {
		this.digestRatio= digestRatio;
		return this;
	}

	public UserCamerasBakedArchivesCreateParams eventsOnly(Boolean eventsOnly) {
		this.eventsOnly= eventsOnly;
		return this;
	}

	/**
	 * Returns the stored list itself, so edits made through it change this object.
	 */
	@ApiModelProperty
	public List<UserCamerasBakedArchivesCreateParamsCameras> getCameras() {
		return cameras;
	}

	@ApiModelProperty
	public Double getDigestRatio() {
		return digestRatio;
	}

	@ApiModelProperty
	public String getName() {
		return name;
	}

	@ApiModelProperty
	public Double getSince() {
		return since;
	}

	@ApiModelProperty
	public Double getTill() {
		return till;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { name, since, till, digest, digestRatio, eventsOnly, cameras });
	}

	/**
	 * Returns the Boolean wrapper, which stays null until set; unboxing it directly then throws
	 * NullPointerException.
	 */
	@ApiModelProperty
	public Boolean isDigest() {
		return digest;
	}

	@ApiModelProperty
	public Boolean isEventsOnly() {
		return eventsOnly;
	}

	public UserCamerasBakedArchivesCreateParams name(String name) {
		this.name= name;
		return this;
	}

	public void setCameras(List<UserCamerasBakedArchivesCreateParamsCameras> cameras) {
		this.cameras= cameras;
	}

	public void setDigest(Boolean digest) {
		this.digest= digest;
	}

	public void setDigestRatio(Double digestRatio) {
		this.digestRatio= digestRatio;
	}

	public void setEventsOnly(Boolean eventsOnly) {
		this.eventsOnly= eventsOnly;
	}

	public void setName(String name) {
		this.name= name;
	}

	public void setSince(Double since) {
		this.since= since;
	}

	public void setTill(Double till) {
		this.till= till;
	}

	public UserCamerasBakedArchivesCreateParams since(Double since) {
		this.since= since;
		return this;
	}

	public UserCamerasBakedArchivesCreateParams till(Double till) {
		this.till= till;
		return this;
	}


}
