/*
 * Pairs one UserFlatDeviceConfigDataServices object with one PatchFlatConfigSettingsSettings
 * object under the JSON keys "services" and "settings". Both are single nested objects, not the
 * lists that UserFlatDeviceConfig uses for the same keys. Either part may be null, and equals,
 * hashCode and toString treat both fields alike.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserFlatDeviceConfigData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("services")
	private UserFlatDeviceConfigDataServices services = null;

	@SerializedName("settings")
	private PatchFlatConfigSettingsSettings settings = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		UserFlatDeviceConfigData userFlatDeviceConfigData = (UserFlatDeviceConfigData) o;

		// Equal only when both nested objects match by their own equals, with two nulls counting
		// as a match.
		return (Objects.equals(this.services, userFlatDeviceConfigData.services))
				&& (Objects.equals(this.settings, userFlatDeviceConfigData.settings));
	}

	@ApiModelProperty
	public UserFlatDeviceConfigDataServices getServices() {
		return this.services;
	}

	@ApiModelProperty
	public PatchFlatConfigSettingsSettings getSettings() {
		return this.settings;
	}

	@Override
	public int hashCode() {
		// Hashes services before settings, the same order in which equals checks them, which keeps
		// equal objects on equal hashes.
		return Arrays.hashCode(new Object[] { this.services, this.settings });
	}

	public void setServices(UserFlatDeviceConfigDataServices services) {
		this.services = services;
	}

	public void setSettings(PatchFlatConfigSettingsSettings settings) {
		this.settings = settings;
	}

	@Override
	public String toString() {
		return "class UserFlatDeviceConfigData {\n    services: " + toIndentedString(this.services) + "\n    settings: "
				+ toIndentedString(this.settings) + "\n}";
	}

	public UserFlatDeviceConfigData services(UserFlatDeviceConfigDataServices services) {
		this.services = services;
		return this;
	}

	/**
	 * Returns this, so a caller can chain services(...).settings(...) while building the object.
	 */
	public UserFlatDeviceConfigData settings(PatchFlatConfigSettingsSettings settings) {
		this.settings = settings;
		return this;
	}

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}
}
