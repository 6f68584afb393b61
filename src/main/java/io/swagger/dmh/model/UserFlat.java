/*
 * Records a pairing of a user_id and a flat_id, with its own id and two nullable Boolean flags,
 * each mapped to a snake_case JSON key. Fields can be set with void setters or with chained fluent
 * methods that return this. equals, hashCode and toString all use the same five fields.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserFlat implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("allow_call_redirect")
	private Boolean allowCallRedirect = null;

	/**
	 * Long rather than long, so an absent key stays null. Compare ids with equals, because == on
	 * Long compares references outside the small cached range.
	 */
	@SerializedName("flat_id")
	private Long flatId = null;

	@SerializedName("flat_master")
	private Boolean flatMaster = null;

	@SerializedName("id")
	private Long id = null;

	@SerializedName("user_id")
	private Long userId = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		UserFlat userFlat = (UserFlat) o;

		return (Objects.equals(this.allowCallRedirect, userFlat.allowCallRedirect))
				&& (Objects.equals(this.flatId, userFlat.flatId))
				&& (Objects.equals(this.flatMaster, userFlat.flatMaster)) && (Objects.equals(this.id, userFlat.id))
				&& (Objects.equals(this.userId, userFlat.userId));
	}

	@ApiModelProperty
	public Long getFlatId() {
		return this.flatId;
	}

	@ApiModelProperty
	public Long getId() {
		return this.id;
	}

	@ApiModelProperty
	public Long getUserId() {
		return this.userId;
	}

	@Override
	public int hashCode() {
		// The hash order matches the equals comparison. Changing a field after the object is added
		// to a HashSet or used as a HashMap key leaves it under its old hash.
		return Arrays.hashCode(new Object[] { this.allowCallRedirect, this.flatId, this.flatMaster, this.id, this.userId });
	}

	public UserFlat id(Long id) {
		this.id = id;
		return this;
	}

	@ApiModelProperty
	public Boolean isAllowCallRedirect() {
		return this.allowCallRedirect;
	}

	@ApiModelProperty
	public Boolean isFlatMaster() {
		return this.flatMaster;
	}

	public void setAllowCallRedirect(Boolean allowCallRedirect) {
		this.allowCallRedirect = allowCallRedirect;
	}

	public void setFlatId(Long flatId) {
		this.flatId = flatId;
	}

	public void setFlatMaster(Boolean flatMaster) {
		this.flatMaster = flatMaster;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "class UserFlat {\n    allowCallRedirect: " + toIndentedString(this.allowCallRedirect) + "\n    flatId: "
				+ toIndentedString(this.flatId) + "\n    flatMaster: " + toIndentedString(this.flatMaster)
				+ "\n    id: " + toIndentedString(this.id) + "\n    userId: " + toIndentedString(this.userId) + "\n}";
	}

	public UserFlat allowCallRedirect(Boolean allowCallRedirect) {
		this.allowCallRedirect = allowCallRedirect;
		return this;
	}

	public UserFlat flatId(Long flatId) {
		this.flatId = flatId;
		return this;
	}

	public UserFlat flatMaster(Boolean flatMaster) {
		this.flatMaster = flatMaster;
		return this;
	}

	/**
	 * These scalar fields print with no newlines, so for this class only the null case changes the
	 * output.
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	public UserFlat userId(Long userId) {
		this.userId = userId;
		return this;
	}
}
