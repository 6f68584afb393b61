/*
 * Holds one device record that Gson maps to and from JSON, with each field bound to a snake_case
 * key. A field can be set two ways: through a fluent method that returns the same instance for
 * chaining, or through a void setter. Getters are marked for Swagger model documentation. equals
 * and hashCode both use all thirteen fields, so two instances match only when every field matches,
 * nulls included. toString lays the fields out one per line and passes each value through
 * toIndentedString.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class Device implements Serializable
{
	/**
	 * Fixed version id for Java serialization; changing it stops previously serialized Device
	 * instances from deserializing into this class.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("created_at")
	private String createdAt = null;

	@SerializedName("description")
	private String description = null;

	@SerializedName("entrance")
	private Integer entrance = null;

	@SerializedName("id")
	private Integer id = null;

	@SerializedName("ip_address")
	private String ipAddress = null;

	@SerializedName("login")
	private String login = null;

	@SerializedName("mac_address")
	private String macAddress = null;

	@SerializedName("model_id")
	private Integer modelId = null;

	@SerializedName("model_name")
	private String modelName = null;

	@SerializedName("name_by_company")
	private String nameByCompany = null;

	@SerializedName("name_by_user")
	private String nameByUser = null;

	@SerializedName("serial_number")
	private String serialNumber = null;

	@SerializedName("type")
	private Integer type = null;

	/**
	 * Objects.equals treats two nulls as equal, so a field left unset on both sides does not break
	 * equality. The getClass test keeps a subclass instance from ever equalling a plain Device.
	 * This must stay in step with hashCode, which hashes the same fields.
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
			Device device = (Device) o;
			return Objects.equals(createdAt, device.createdAt) && Objects.equals(description, device.description) && Objects.equals(entrance, device.entrance) &&
					Objects.equals(id, device.id) && Objects.equals(ipAddress, device.ipAddress) && Objects.equals(login, device.login) && Objects.equals(macAddress, device.macAddress) &&
					Objects.equals(modelId, device.modelId) && Objects.equals(modelName, device.modelName) && Objects.equals(nameByCompany, device.nameByCompany) &&
					Objects.equals(nameByUser, device.nameByUser) && Objects.equals(serialNumber, device.serialNumber) && Objects.equals(type, device.type);
		}
	}

	/**
	 * Prints a header line, then four-space-indented "name: value" lines, e.g. "class Device {\n
	 * createdAt: null\n    description: null ...\n}". A missing field shows as "null".
	 */
	@Override
	public String toString()
	{
		return "class Device {\n    createdAt: " + toIndentedString(createdAt) + "\n    description: " + toIndentedString(description) + "\n    entrance: " + toIndentedString(entrance) +
				"\n    id: " + toIndentedString(id) + "\n    ipAddress: " + toIndentedString(ipAddress) + "\n    login: " + toIndentedString(login) + "\n    macAddress: " + toIndentedString(macAddress) +
				"\n    modelId: " + toIndentedString(modelId) + "\n    modelName: " + toIndentedString(modelName) + "\n    nameByCompany: " + toIndentedString(nameByCompany) + "\n    nameByUser: " + toIndentedString(nameByUser) +
				"\n    serialNumber: " + toIndentedString(serialNumber) + "\n    type: " + toIndentedString(type) +
				"\n}";
	}

	/**
	 * Returns "null" for a null value instead of throwing. Otherwise it adds four spaces after
	 * every newline, so a multi-line value stays aligned under its field, e.g. "a\nb" becomes "a\n
	 * b".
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
	 * Fluent setters like this one assign the field and return this, so calls chain on one object:
	 * new Device().id(5).type(1) sets both id and type.
	 */
	public Device createdAt(String createdAt)
	{
		this.createdAt = createdAt;
		return this;
	}

	public Device description(String description)
	{
		this.description = description;
		return this;
	}

	public Device entrance(Integer entrance)
	{
		this.entrance = entrance;
		return this;
	}

	@ApiModelProperty
	public String getCreatedAt()
	{
		return createdAt;
	}

	@ApiModelProperty
	public String getDescription()
	{
		return description;
	}

	@ApiModelProperty
	public Integer getEntrance()
	{
		return entrance;
	}

	@ApiModelProperty
	public Integer getId()
	{
		return id;
	}

	@ApiModelProperty
	public String getIpAddress()
	{
		return ipAddress;
	}

	@ApiModelProperty
	public String getLogin()
	{
		return login;
	}

	@ApiModelProperty
	public String getMacAddress()
	{
		return macAddress;
	}

	@ApiModelProperty
	public Integer getModelId()
	{
		return modelId;
	}

	@ApiModelProperty
	public String getModelName()
	{
		return modelName;
	}

	@ApiModelProperty
	public String getNameByCompany()
	{
		return nameByCompany;
	}

	@ApiModelProperty
	public String getNameByUser()
	{
		return nameByUser;
	}

	@ApiModelProperty
	public String getSerialNumber()
	{
		return serialNumber;
	}

	@ApiModelProperty
	public Integer getType()
	{
		return type;
	}

	/**
	 * Hashes the same thirteen fields that equals compares, so equal Devices always give equal
	 * hash codes. Changing the field set in only one of the two methods would break lookups in
	 * hash-based collections.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(createdAt, description, entrance, id, ipAddress, login, macAddress, modelId, modelName, nameByCompany, nameByUser, serialNumber, type);
	}

	public Device id(Integer id)
	{
		this.id = id;
		return this;
	}

	public Device ipAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
		return this;
	}

	public Device login(String login)
	{
		this.login = login;
		return this;
	}

	public Device macAddress(String macAddress)
	{
		this.macAddress = macAddress;
		return this;
	}

	public Device modelId(Integer modelId)
	{
		this.modelId = modelId;
		return this;
	}

	public Device modelName(String modelName)
	{
		this.modelName = modelName;
		return this;
	}

	public Device nameByCompany(String nameByCompany)
	{
		this.nameByCompany = nameByCompany;
		return this;
	}

	public Device nameByUser(String nameByUser)
	{
		this.nameByUser = nameByUser;
		return this;
	}

	public Device serialNumber(String serialNumber)
	{
		this.serialNumber = serialNumber;
		return this;
	}

	/**
	 * Void setters write the same fields as the fluent methods, for bean-style callers. Whichever
	 * of the two is called last decides the stored value.
	 */
	public void setCreatedAt(String createdAt)
	{
		this.createdAt = createdAt;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setEntrance(Integer entrance)
	{
		this.entrance = entrance;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public void setLogin(String login)
	{
		this.login = login;
	}

	public void setMacAddress(String macAddress)
	{
		this.macAddress = macAddress;
	}

	public void setModelId(Integer modelId)
	{
		this.modelId = modelId;
	}

	public void setModelName(String modelName)
	{
		this.modelName = modelName;
	}

	public void setNameByCompany(String nameByCompany)
	{
		this.nameByCompany = nameByCompany;
	}

	public void setNameByUser(String nameByUser)
	{
		this.nameByUser = nameByUser;
	}

	public void setSerialNumber(String serialNumber)
	{
		this.serialNumber = serialNumber;
	}

	public void setType(Integer type)
	{
		this.type = type;
	}

	public Device type(Integer type)
	{
		this.type = type;
		return this;
	}
}
