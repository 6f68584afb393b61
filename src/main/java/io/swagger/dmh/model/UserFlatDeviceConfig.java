/*
 * Holds two independent lists, services and settings. Each can be replaced whole or grown one item
 * at a time, and both add methods create their list lazily. equals and hashCode compare both lists
 * in order, so the same items in a different order make two configs unequal.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserFlatDeviceConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("services")
	private List<UserFlatDeviceConfigServices> services = null;

	@SerializedName("settings")
	private List<UserFlatDeviceConfigSettings> settings = null;

	/**
	 * Allocates the list on first use. If a list came in through services or setServices, the new
	 * item goes into that caller-owned list.
	 */
	public UserFlatDeviceConfig addServicesItem(UserFlatDeviceConfigServices servicesItem) {
		if (this.services == null) {
			this.services = new ArrayList<>();
		}
		this.services.add(servicesItem);
		return this;
	}

	public UserFlatDeviceConfig addSettingsItem(UserFlatDeviceConfigSettings settingsItem) {
		if (this.settings == null) {
			this.settings = new ArrayList<>();
		}
		this.settings.add(settingsItem);
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		UserFlatDeviceConfig userFlatDeviceConfig = (UserFlatDeviceConfig) o;

		// Both lists must match element by element, and an unset list never equals an empty one.
		return (Objects.equals(this.services, userFlatDeviceConfig.services))
				&& (Objects.equals(this.settings, userFlatDeviceConfig.settings));
	}

	@ApiModelProperty
	public List<UserFlatDeviceConfigServices> getServices() {
		return this.services;
	}

	@ApiModelProperty
	public List<UserFlatDeviceConfigSettings> getSettings() {
		return this.settings;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { this.services, this.settings });
	}

	public void setServices(List<UserFlatDeviceConfigServices> services) {
		this.services = services;
	}

	public void setSettings(List<UserFlatDeviceConfigSettings> settings) {
		this.settings = settings;
	}

	@Override
	public String toString() {
		// Each list prints through its own toString, indented one level so that any multi-line
		// element text stays nested under the field name.
		return "class UserFlatDeviceConfig {\n    services: " + toIndentedString(this.services) + "\n    settings: "
				+ toIndentedString(this.settings) + "\n}";
	}

	public UserFlatDeviceConfig services(List<UserFlatDeviceConfigServices> services) {
		this.services = services;
		return this;
	}

	public UserFlatDeviceConfig settings(List<UserFlatDeviceConfigSettings> settings) {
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
