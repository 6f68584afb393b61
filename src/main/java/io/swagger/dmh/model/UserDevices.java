/*
 * Carries a list of UserDevice entries under the JSON key "devices_list". The list can be replaced
 * whole through the setter or the fluent method, or grown one device at a time with
 * addDevicesListItem. UserDevicesData gathers several of these objects into its own list.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserDevices implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("devices_list")
	private List<UserDevice> devicesList = null;

	/**
	 * Allocates an ArrayList only on the first add, so a fresh object returns null from
	 * getDevicesList until something is added. A list set earlier is appended to in place, so the
	 * caller who supplied it sees the new device.
	 */
	public UserDevices addDevicesListItem(UserDevice devicesListItem) {
		if (this.devicesList == null) {
			this.devicesList = new ArrayList<>();
		}
		this.devicesList.add(devicesListItem);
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
		UserDevices userDevices = (UserDevices) o;

		return Objects.equals(this.devicesList, userDevices.devicesList);
	}

	@ApiModelProperty
	public List<UserDevice> getDevicesList() {
		return this.devicesList;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { this.devicesList });
	}

	public void setDevicesList(List<UserDevice> devicesList) {
		this.devicesList = devicesList;
	}

	@Override
	public String toString() {
		return "class UserDevices {\n    devicesList: " + toIndentedString(this.devicesList) + "\n}";
	}

	public UserDevices devicesList(List<UserDevice> devicesList) {
		this.devicesList = devicesList;
		return this;
	}

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}
}
