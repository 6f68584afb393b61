/*
 * Wraps a list of UserDevices groups under a JSON "data" key, so a full listing is two levels of
 * lists: data holds the groups, and each group's devices_list holds the UserDevice records.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserDevicesData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("data")
	private List<UserDevices> data = null;

	/**
	 * The first call allocates the list and later calls append to it; a null item is stored as
	 * given, because ArrayList accepts null.
	 */
	public UserDevicesData addDataItem(UserDevices dataItem) {
		if (this.data == null) {
			this.data = new ArrayList<>();
		}
		this.data.add(dataItem);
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
		UserDevicesData userDevicesData = (UserDevicesData) o;

		// A missing list and an empty one compare unequal, since Objects.equals only matches null
		// with null.
		return Objects.equals(this.data, userDevicesData.data);
	}

	@ApiModelProperty
	public List<UserDevices> getData() {
		return this.data;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { this.data });
	}

	public void setData(List<UserDevices> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "class UserDevicesData {\n    data: " + toIndentedString(this.data) + "\n}";
	}

	public UserDevicesData data(List<UserDevices> data) {
		this.data = data;
		return this;
	}

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}
}
