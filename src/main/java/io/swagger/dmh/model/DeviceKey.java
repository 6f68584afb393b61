/*
 * Models a key record that Gson maps to and from JSON. Its validity dates are Joda DateTime
 * values, and it links to devices twice: as a plain list of ids and as a list of DeviceKeyStatus
 * entries. Fluent methods and setters exist only for code, endDate, id, startDate, type and
 * typeName; in this class the other six fields have getters alone. equals and hashCode cover all
 * twelve fields.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class DeviceKey implements Serializable
{
	private static final long serialVersionUID = 1L;

	@SerializedName("code")
	private String code = null;

	/**
	 * Gson has no built-in handling for Joda DateTime, so how start_date and end_date are parsed
	 * depends on the adapters registered on the Gson instance in use.
	 */
	@SerializedName("end_date")
	private DateTime endDate = null;

	@SerializedName("id")
	private Integer id = null;

	@SerializedName("start_date")
	private DateTime startDate = null;

	@SerializedName("type")
	private Integer type = null;

	@SerializedName("type_name")
	private String typeName = null;

	@SerializedName("flat_id")
	private Integer flatId = null;

	@SerializedName("flat_number")
	private Integer flatNumber = null;

	/**
	 * deviceIds and devices are separate lists, and nothing in this class keeps them in step with
	 * each other.
	 */
	@SerializedName("device_ids")
	private List<Integer> deviceIds = null;

	@SerializedName("owner_type")
	private Integer ownerType = null;

	@SerializedName("description")
	private String description = null;

	@SerializedName("devices")
	private List<DeviceKeyStatus> devices = null;

	/**
	 * Lists are compared with List.equals, which is element by element and in order, so the same
	 * ids in a different order make two keys unequal. Two nulls count as equal.
	 */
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
			DeviceKey deviceKey = (DeviceKey) o;
			return Objects.equals(code, deviceKey.code) && Objects.equals(endDate, deviceKey.endDate) && Objects.equals(id, deviceKey.id) && Objects.equals(startDate,
					deviceKey.startDate) && Objects.equals(type, deviceKey.type) && Objects.equals(typeName, deviceKey.typeName) && Objects.equals(flatId, deviceKey.flatId) &&
					Objects.equals(flatNumber, deviceKey.flatNumber) && Objects.equals(deviceIds, deviceKey.deviceIds) && Objects.equals(ownerType, deviceKey.ownerType) &&
					Objects.equals(description, deviceKey.description) && Objects.equals(devices, deviceKey.devices);
		}
	}

	/**
	 * Fluent methods assign the field and return this, e.g. new
	 * DeviceKey().id(1).code("x").type(2).
	 */
	public DeviceKey code(String code)
	{
		this.code = code;
		return this;
	}

	public DeviceKey endDate(DateTime endDate)
	{
		this.endDate = endDate;
		return this;
	}

	@ApiModelProperty
	public String getCode()
	{
		return code;
	}

	@ApiModelProperty
	public String getDescription()
	{
		return description;
	}

	@ApiModelProperty
	public List<Integer> getDeviceIds()
	{
		return deviceIds;
	}

	/**
	 * Get devices
	 *
	 * @return devices
	 **/
	@ApiModelProperty
	public List<DeviceKeyStatus> getDevices()
	{
		return devices;
	}

	@ApiModelProperty
	public DateTime getEndDate()
	{
		return endDate;
	}

	@ApiModelProperty
	public Integer getFlatId()
	{
		return flatId;
	}

	@ApiModelProperty
	public Integer getFlatNumber()
	{
		return flatNumber;
	}

	@ApiModelProperty
	public Integer getId()
	{
		return id;
	}

	@ApiModelProperty
	public Integer getOwnerType()
	{
		return ownerType;
	}

	@ApiModelProperty
	public DateTime getStartDate()
	{
		return startDate;
	}

	@ApiModelProperty
	public Integer getType()
	{
		return type;
	}

	@ApiModelProperty
	public String getTypeName()
	{
		return typeName;
	}

	/**
	 * Hashes the same twelve fields that equals compares, keeping equal keys at equal hash codes.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(code, endDate, id, startDate, type, typeName, flatId, flatNumber, deviceIds, ownerType, description, devices);
	}

	public DeviceKey id(Integer id)
	{
		this.id = id;
		return this;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setEndDate(DateTime endDate)
	{
		this.endDate = endDate;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public void setStartDate(DateTime startDate)
	{
		this.startDate = startDate;
	}

	public void setType(Integer type)
	{
		this.type = type;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public DeviceKey startDate(DateTime startDate)
	{
		this.startDate = startDate;
		return this;
	}

	/**
	 * Builds one line with string fields wrapped in single quotes. Through string concatenation a
	 * null field prints as null, and the lists print through their own toString, e.g.
	 * deviceIds=[3, 7].
	 */
	@Override
	public String toString()
	{
		return "DeviceKey{" + "code='" + code + '\'' + ", endDate=" + endDate + ", id=" + id + ", startDate=" + startDate + ", type=" + type + ", typeName='" + typeName + '\'' +
				", flatId=" + flatId + ", flatNumber=" + flatNumber + ", deviceIds=" + deviceIds + ", ownerType=" + ownerType + ", description='" + description + '\'' +
				", devices=" + devices + '}';
	}

	public DeviceKey type(Integer type)
	{
		this.type = type;
		return this;
	}

	public DeviceKey typeName(String typeName)
	{
		this.typeName = typeName;
		return this;
	}
}
