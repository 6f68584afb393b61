/*
 * Holds the single UserDevice found under the "device" key inside a UserDeviceData envelope, with
 * a void setter, a fluent setter returning this, and equals, hashCode and toString built from that
 * one field.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserDeviceDataData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("device")
	private UserDevice device = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		UserDeviceDataData userDeviceDataData = (UserDeviceDataData) o;

		return Objects.equals(this.device, userDeviceDataData.device);
	}

	@ApiModelProperty
	public UserDevice getDevice() {
		return this.device;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { this.device });
	}

	public void setDevice(UserDevice device) {
		this.device = device;
	}

	@Override
	public String toString() {
		// The device's own multi-line text is indented one level by toIndentedString, so its
		// fields line up nested under this wrapper's "device:" label.
		return "class UserDeviceDataData {\n    device: " + toIndentedString(this.device) + "\n}";
	}

	public UserDeviceDataData device(UserDevice device) {
		this.device = device;
		return this;
	}

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}
}
