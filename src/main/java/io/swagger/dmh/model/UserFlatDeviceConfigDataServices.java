/*
 * Holds two nullable redirect flags, phone and SIP, mapped to the JSON keys "phone_redirect" and
 * "sip_redirect", with a getter, a void setter and a fluent setter for each. Because each flag is
 * a Boolean, it has three states: true, false, or null when it was never set.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserFlatDeviceConfigDataServices implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null is kept distinct from false: the two compare unequal in equals and give different
	 * hashes.
	 */
	@SerializedName("phone_redirect")
	private Boolean phoneRedirect = null;

	@SerializedName("sip_redirect")
	private Boolean sipRedirect = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		UserFlatDeviceConfigDataServices userFlatDeviceConfigDataServices = (UserFlatDeviceConfigDataServices) o;

		return (Objects.equals(this.phoneRedirect, userFlatDeviceConfigDataServices.phoneRedirect))
				&& (Objects.equals(this.sipRedirect, userFlatDeviceConfigDataServices.sipRedirect));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { this.phoneRedirect, this.sipRedirect });
	}

	@ApiModelProperty
	public Boolean isPhoneRedirect() {
		return this.phoneRedirect;
	}

	@ApiModelProperty
	public Boolean isSipRedirect() {
		return this.sipRedirect;
	}

	public UserFlatDeviceConfigDataServices phoneRedirect(Boolean phoneRedirect) {
		this.phoneRedirect = phoneRedirect;
		return this;
	}

	public void setPhoneRedirect(Boolean phoneRedirect) {
		this.phoneRedirect = phoneRedirect;
	}

	public void setSipRedirect(Boolean sipRedirect) {
		this.sipRedirect = sipRedirect;
	}

	public UserFlatDeviceConfigDataServices sipRedirect(Boolean sipRedirect) {
		this.sipRedirect = sipRedirect;
		return this;
	}

	@Override
	public String toString() {
		// Each Boolean prints as true, false or the literal text null, on its own indented line.
		return "class UserFlatDeviceConfigDataServices {\n    phoneRedirect: " + toIndentedString(this.phoneRedirect)
				+ "\n    sipRedirect: " + toIndentedString(this.sipRedirect) + "\n}";
	}

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}
}
