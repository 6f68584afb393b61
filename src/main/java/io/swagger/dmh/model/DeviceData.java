/*
 * Wraps a single DeviceDataData under the JSON key "data", the outer layer of a nested device
 * payload. equals, hashCode and toString depend only on that one member, and toString indents the
 * member's own multi-line text.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class DeviceData implements Serializable
{
	private static final long serialVersionUID = 1L;

	@SerializedName("data")
	private DeviceDataData data = null;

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
			DeviceData dataClass = (DeviceData) o;
			return Objects.equals(data, dataClass.data);
		}
	}

	@Override
	public String toString()
	{
		return "class DeviceData {\n    data: " + toIndentedString(data) + "\n}";
	}

	/**
	 * A null member prints as "null"; otherwise each newline in its text gains four spaces of
	 * indent.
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
	 * Returns this, so a wrapper can be built in one expression, e.g. new
	 * DeviceData().data(inner).
	 */
	public DeviceData data(DeviceDataData data)
	{
		this.data = data;
		return this;
	}

	/**
	 * Get data
	 *
	 * @return data
	 **/
	@ApiModelProperty
	public DeviceDataData getData()
	{
		return data;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(data);
	}

	public void setData(DeviceDataData data)
	{
		this.data = data;
	}
}
