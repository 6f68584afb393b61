/*
 * Wraps a single device payload under a JSON "data" key. Its value is a UserDeviceDataData that
 * holds the UserDevice under "device", so reading a device means calling getData().getDevice() and
 * checking for null at each step.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserDeviceData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("data")
	private UserDeviceDataData data = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		UserDeviceData userDeviceData = (UserDeviceData) o;

		// A null data on both sides counts as equal; otherwise equality defers to
		// UserDeviceDataData and, through it, to UserDevice's full field comparison.
		return Objects.equals(this.data, userDeviceData.data);
	}

	@ApiModelProperty
	public UserDeviceDataData getData() {
		return this.data;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { this.data });
	}

	public void setData(UserDeviceDataData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "class UserDeviceData {\n    data: " + toIndentedString(this.data) + "\n}";
	}

	public UserDeviceData data(UserDeviceDataData data) {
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
