/*
 * Holds one DeviceV2 under the JSON key "device". Together with DeviceData, which puts this object
 * under "data", it gives the JSON shape {"data":{"device":{...}}}. Equality, hashing and toString
 * depend only on that single device field.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class DeviceDataData implements Serializable
{
	private static final long serialVersionUID = 1L;

	@SerializedName("device")
	private DeviceV2 device = null;

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		else if((o == null) || (getClass() != o.getClass()))
		{
			return false;
		}
		else
		{
			DeviceDataData dataData = (DeviceDataData) o;
			return Objects.equals(device, dataData.device);
		}
	}

	@Override
	public String toString()
	{
		return "class DeviceDataData {\n    device: " + toIndentedString(device) + "\n}";
	}

	/**
	 * Prints "null" for a missing device. Otherwise every newline in the device's text gets four
	 * spaces after it, so the device's lines sit indented under "device:".
	 */
	private String toIndentedString(Object o)
	{
		if(o == null)
		{
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Returns this for chaining, e.g. new DeviceDataData().device(d) inside new
	 * DeviceData().data(...).
	 */
	public DeviceDataData device(DeviceV2 device)
	{
		this.device = device;
		return this;
	}

	/**
	 * Get device
	 *
	 * @return device
	 **/
	@ApiModelProperty
	public DeviceV2 getDevice()
	{
		return device;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(device);
	}

	public void setDevice(DeviceV2 device)
	{
		this.device = device;
	}
}
