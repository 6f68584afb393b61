/*
 * Wraps a list of DeviceKey records under the JSON key "data". The list can be replaced whole with
 * data or setData, or grown one item at a time with addDataItem. equals, hashCode and toString
 * depend only on that list.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceKeys implements Serializable
{
	private static final long serialVersionUID = 1L;

	@SerializedName("data")
	private List<DeviceKey> data = null;

	/**
	 * Creates the ArrayList on the first call, so a fresh instance can take items without an
	 * earlier setData. If a list was already supplied, items are added to that same list object,
	 * and the caller's reference sees them. Returns this, so adds can chain.
	 */
	public DeviceKeys addDataItem(DeviceKey dataItem)
	{
		if(this.data == null)
		{
			this.data = new ArrayList<DeviceKey>();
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
			DeviceKeys dataKeys = (DeviceKeys) o;
			return Objects.equals(data, dataKeys.data);
		}
	}

	@Override
	public String toString()
	{
		return "class DeviceKeys {\n    data: " + toIndentedString(data) + "\n}";
	}

	private String toIndentedString(Object o)
	{
		if(o == null)
		{
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	public DeviceKeys data(List<DeviceKey> data)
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
	public List<DeviceKey> getData()
	{
		return data;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(data);
	}

	public void setData(List<DeviceKey> data)
	{
		this.data = data;
	}
}
