/*
 * Wraps a list of DeviceLog entries under the JSON key "data". It is filled either by assigning a
 * whole list or by appending through addDataItem. Equality, hashing and the indented toString all
 * depend only on the list.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceLogs implements Serializable
{
	private static final long serialVersionUID = 1L;

	@SerializedName("data")
	private List<DeviceLog> data = null;

	/**
	 * Makes a new ArrayList only when none is present, then appends, so two calls on a new
	 * instance give a list of size 2. An existing list, including one passed to setData, is added
	 * to in place.
	 */
	public DeviceLogs addDataItem(DeviceLog dataItem)
	{
		if(this.data == null)
		{
			this.data = new ArrayList<DeviceLog>();
		}
		this.data.add(dataItem);
		return this;
	}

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
			DeviceLogs logs = (DeviceLogs) o;
			return Objects.equals(data, logs.data);
		}
	}

	@Override
	public String toString()
	{
		return "class DeviceLogs {\n    data: " + toIndentedString(data) + "\n}";
	}

	private String toIndentedString(Object o)
	{
		if(o == null)
		{
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	public DeviceLogs data(List<DeviceLog> data)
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
	public List<DeviceLog> getData()
	{
		return data;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(data);
	}

	public void setData(List<DeviceLog> data)
	{
		this.data = data;
	}
}
