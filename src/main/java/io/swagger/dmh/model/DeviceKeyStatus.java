/*
 * Records the state of a key on one device: a device id plus two enums that appear in JSON as
 * lowercase strings, not as Java constant names. Each enum carries a nested Gson TypeAdapter bound
 * with @JsonAdapter. On read it passes the JSON string through fromValue, and on write it emits
 * getValue. Text that matches no constant reads as null instead of failing the parse. In this
 * class deviceType has a getter but no setter or fluent method.
 */
package io.swagger.dmh.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

public class DeviceKeyStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	@JsonAdapter(StatusEnum.Adapter.class)
	public enum StatusEnum
	{
		/**
		 * Each constant stores the exact wire string it is read from and written as.
		 */
		NOT_RECORDED("not_recorded"), PENDING_LOADING("pending_loading"), LOADED("loaded"), PENDING_DELETING("pending_deleting"), NOT_SUPPORTED("not_supported");

		private String value;

		StatusEnum(String value)
		{
			this.value = value;
		}

		/**
		 * Scans the constants in declaration order and compares each stored string exactly, case
		 * included: "loaded" gives LOADED, while "Loaded" or any unknown text gives null.
		 */
		public static StatusEnum fromValue(String text)
		{
			for(StatusEnum b : StatusEnum.values())
			{
				if(String.valueOf(b.value).equals(text))
				{
					return b;
				}
			}
			return null;
		}

		public String getValue()
		{
			return value;
		}

		@Override
		public String toString()
		{
			return String.valueOf(value);
		}

		public static class Adapter extends TypeAdapter<StatusEnum>
		{
			@Override
			public StatusEnum read(final JsonReader jsonReader) throws IOException
			{
				// Reads the token as a string and maps it with fromValue, so an unrecognised
				// status leaves the field null.
				String value = jsonReader.nextString();
				return StatusEnum.fromValue(String.valueOf(value));
			}

			@Override
			public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException
			{
				// Writes the stored wire string, not the constant name, e.g. PENDING_DELETING
				// becomes "pending_deleting".
				jsonWriter.value(enumeration.getValue());
			}
		}
	}

	@SerializedName("device_id")
	private Long deviceId = null;

	@SerializedName("device_type")
	private DeviceTypeEnum deviceType = null;

	@SerializedName("status")
	private StatusEnum status = null;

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
			DeviceKeyStatus deviceKeyStatus = (DeviceKeyStatus) o;
			// Enums are compared with == because each constant exists only once; two null enum
			// fields also compare equal this way.
			return Objects.equals(deviceId, deviceKeyStatus.deviceId) && deviceType == deviceKeyStatus.deviceType && status == deviceKeyStatus.status;
		}
	}

	public DeviceKeyStatus deviceId(Long deviceId)
	{
		this.deviceId = deviceId;
		return this;
	}

	/**
	 * Get deviceId
	 *
	 * @return deviceId
	 **/
	@ApiModelProperty
	public Long getDeviceId()
	{
		return deviceId;
	}

	@ApiModelProperty
	public DeviceTypeEnum getDeviceType()
	{
		return deviceType;
	}

	/**
	 * Get status
	 *
	 * @return status
	 **/
	@ApiModelProperty
	public StatusEnum getStatus()
	{
		return status;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same three fields that equals compares.
		return Objects.hash(deviceId, deviceType, status);
	}

	public void setDeviceId(Long deviceId)
	{
		this.deviceId = deviceId;
	}

	public void setStatus(StatusEnum status)
	{
		this.status = status;
	}

	public DeviceKeyStatus status(StatusEnum status)
	{
		this.status = status;
		return this;
	}

	@Override
	public String toString()
	{
		return "DeviceKeyStatus{" + "deviceId=" + deviceId + ", deviceType=" + deviceType + ", status=" + status + '}';
	}

	@JsonAdapter(DeviceTypeEnum.Adapter.class)
	public enum DeviceTypeEnum
	{
		VIDEOCAMERA("videocamera"), INTERCOM("intercom"), BARRIER("barrier");

		private String value;

		DeviceTypeEnum(String value)
		{
			this.value = value;
		}

		/**
		 * Same exact-match lookup as StatusEnum.fromValue: "intercom" gives INTERCOM, and any
		 * other text gives null.
		 */
		public static DeviceTypeEnum fromValue(String text)
		{
			for(DeviceTypeEnum b : DeviceTypeEnum.values())
			{
				if(String.valueOf(b.value).equals(text))
				{
					return b;
				}
			}
			return null;
		}

		public String getValue()
		{
			return value;
		}

		@Override
		public String toString()
		{
			return String.valueOf(value);
		}

		public static class Adapter extends TypeAdapter<DeviceTypeEnum>
		{
			@Override
			public DeviceTypeEnum read(final JsonReader jsonReader) throws IOException
			{
				String value = jsonReader.nextString();
				return DeviceTypeEnum.fromValue(String.valueOf(value));
			}

			@Override
			public void write(final JsonWriter jsonWriter, final DeviceTypeEnum enumeration) throws IOException
			{
				// Emits the lowercase wire string, e.g. BARRIER becomes "barrier".
				jsonWriter.value(enumeration.getValue());
			}
		}
	}
}
