/*
 * Pairs a name with a device id and a user id, all nullable, under the JSON keys device_id, name
 * and user_id. Each field has both a fluent method that returns this and a void setter. equals and
 * hashCode use all three fields together, so the same name for the same device under another user
 * is a different value.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class DeviceName implements Serializable
{
	private static final long serialVersionUID = 1L;

	@SerializedName("device_id")
	private Long deviceId = null;

	@SerializedName("name")
	private String name = null;

	@SerializedName("user_id")
	private Long userId = null;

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
			DeviceName deviceName = (DeviceName) o;
			return Objects.equals(deviceId, deviceName.deviceId) && Objects.equals(name, deviceName.name) && Objects.equals(userId, deviceName.userId);
		}
	}

	@Override
	public String toString()
	{
		// Prints one field per line with four-space indent, e.g. "class DeviceName {\n
		// deviceId: 4\n    name: null\n    userId: 9\n}".
		return "class DeviceName {\n    deviceId: " + toIndentedString(deviceId) + "\n    name: " + toIndentedString(name) + "\n    userId: " + toIndentedString(userId) +
				"\n}";
	}

	/**
	 * Returns "null" for a missing value; otherwise indents any embedded newlines by four spaces.
	 */
	private String toIndentedString(Object o)
	{
		if(o == null)
		{
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	public DeviceName deviceId(Long deviceId)
	{
		this.deviceId = deviceId;
		return this;
	}

	@ApiModelProperty
	public Long getDeviceId()
	{
		return deviceId;
	}

	@ApiModelProperty
	public String getName()
	{
		return name;
	}

	@ApiModelProperty
	public Long getUserId()
	{
		return userId;
	}

	@Override
	public int hashCode()
	{
		// Hashes exactly the three fields that equals compares, so equal names hash alike.
		return Objects.hash(deviceId, name, userId);
	}

	public DeviceName name(String name)
	{
		this.name = name;
		return this;
	}

	public void setDeviceId(Long deviceId)
	{
		this.deviceId = deviceId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setUserId(Long userId)
	{
		this.userId = userId;
	}

	public DeviceName userId(Long userId)
	{
		this.userId = userId;
		return this;
	}
}
