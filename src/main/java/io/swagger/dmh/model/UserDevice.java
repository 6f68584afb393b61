/*
 * Holds one device record as a mutable bean whose fields map to snake_case JSON keys through
 * Gson's @SerializedName. Every field starts as null, so an absent key stays distinct from false,
 * zero or empty. Each field can be set by a void setter or by a same-named fluent method that
 * returns this, so calls like new UserDevice().id(a).model(b) chain, and the inter code list can
 * also grow one item at a time. equals, hashCode and toString all walk the same fourteen fields,
 * so a new field must be added to all three to keep them in step.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserDevice implements Serializable {
	/**
	 * Fixed at 1, so serialized forms stay readable across compatible field changes; changing it
	 * makes streams written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("description")
	private String description = null;

	@SerializedName("device_type")
	private String deviceType = null;

	/**
	 * Boxed Integer rather than int, so a missing entrance stays null instead of reading as 0.
	 */
	@SerializedName("entrance")
	private Integer entrance = null;

	@SerializedName("have_video")
	private Boolean haveVideo = null;

	@SerializedName("id")
	private String id = null;

	/**
	 * Stays null until it is set or until addInterCodesItem first runs; equals treats a null list
	 * and an empty list as different.
	 */
	@SerializedName("inter_codes")
	private List<DeviceKey> interCodes = null;

	@SerializedName("is_active")
	private Boolean isActive = null;

	@SerializedName("is_favorite")
	private Boolean isFavorite = null;

	@SerializedName("model")
	private String model = null;

	@SerializedName("name_by_company")
	private String nameByCompany = null;

	@SerializedName("name_by_user")
	private String nameByUser = null;

	@SerializedName("serial_number")
	private String serialNumber = null;

	@SerializedName("version")
	private String version = null;

	@SerializedName("video_data")
	private VideoData videoData = null;

	/**
	 * Creates the list lazily on the first add, so callers need not set it up first. If a list
	 * came in through interCodes or setInterCodes, the item is appended to that same list object,
	 * which the caller still holds, and an unmodifiable list would throw
	 * UnsupportedOperationException here.
	 */
	public UserDevice addInterCodesItem(DeviceKey interCodesItem) {
		if (this.interCodes == null) {
			this.interCodes = new ArrayList<>();
		}
		this.interCodes.add(interCodesItem);
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain
		// UserDevice and equals stays symmetric.
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		UserDevice userDevice = (UserDevice) o;

		// Objects.equals counts two nulls as a match, so two freshly built devices compare equal.
		// The inter code lists are compared element by element in order, using DeviceKey's own
		// equals.
		return (Objects.equals(this.description, userDevice.description))
				&& (Objects.equals(this.deviceType, userDevice.deviceType))
				&& (Objects.equals(this.entrance, userDevice.entrance))
				&& (Objects.equals(this.haveVideo, userDevice.haveVideo))
				&& (Objects.equals(this.id, userDevice.id))
				&& (Objects.equals(this.interCodes, userDevice.interCodes))
				&& (Objects.equals(this.isActive, userDevice.isActive))
				&& (Objects.equals(this.isFavorite, userDevice.isFavorite))
				&& (Objects.equals(this.model, userDevice.model))
				&& (Objects.equals(this.nameByCompany, userDevice.nameByCompany))
				&& (Objects.equals(this.nameByUser, userDevice.nameByUser))
				&& (Objects.equals(this.serialNumber, userDevice.serialNumber))
				&& (Objects.equals(this.version, userDevice.version))
				&& (Objects.equals(this.videoData, userDevice.videoData));
	}

	public UserDevice description(String description) {
		this.description = description;
		return this;
	}

	public UserDevice deviceType(String deviceType) {
		this.deviceType = deviceType;
		return this;
	}

	public UserDevice entrance(Integer entrance) {
		this.entrance = entrance;
		return this;
	}

	@ApiModelProperty
	public String getDescription() {
		return this.description;
	}

	@ApiModelProperty
	public String getDeviceType() {
		return this.deviceType;
	}

	@ApiModelProperty
	public Integer getEntrance() {
		return this.entrance;
	}

	@ApiModelProperty
	public String getId() {
		return this.id;
	}

	@ApiModelProperty
	public List<DeviceKey> getInterCodes() {
		return this.interCodes;
	}

	@ApiModelProperty
	public String getModel() {
		return this.model;
	}

	@ApiModelProperty
	public String getNameByCompany() {
		return this.nameByCompany;
	}

	@ApiModelProperty
	public String getNameByUser() {
		return this.nameByUser;
	}

	@ApiModelProperty
	public String getSerialNumber() {
		return this.serialNumber;
	}

	@ApiModelProperty
	public String getVersion() {
		return this.version;
	}

	@ApiModelProperty
	public VideoData getVideoData() {
		return this.videoData;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields in the same order that equals compares, so equal devices get
		// equal hashes. Every field is mutable, so changing one after the object is stored in a
		// HashSet or used as a HashMap key leaves it filed under its old hash.
		return Arrays.hashCode(new Object[] { this.description, this.deviceType, this.entrance, this.haveVideo, this.id,
				this.interCodes, this.isActive, this.isFavorite, this.model, this.nameByCompany, this.nameByUser,
				this.serialNumber, this.version, this.videoData });
	}

	public UserDevice haveVideo(Boolean haveVideo) {
		this.haveVideo = haveVideo;
		return this;
	}

	public UserDevice id(String id) {
		this.id = id;
		return this;
	}

	public UserDevice interCodes(List<DeviceKey> interCodes) {
		this.interCodes = interCodes;
		return this;
	}

	public UserDevice isActive(Boolean isActive) {
		this.isActive = isActive;
		return this;
	}

	public UserDevice isFavorite(Boolean isFavorite) {
		this.isFavorite = isFavorite;
		return this;
	}

	@ApiModelProperty
	public Boolean isHaveVideo() {
		return this.haveVideo;
	}

	@ApiModelProperty
	public Boolean isIsActive() {
		return this.isActive;
	}

	@ApiModelProperty
	public Boolean isIsFavorite() {
		return this.isFavorite;
	}

	public UserDevice model(String model) {
		this.model = model;
		return this;
	}

	public UserDevice nameByCompany(String nameByCompany) {
		this.nameByCompany = nameByCompany;
		return this;
	}

	public UserDevice nameByUser(String nameByUser) {
		this.nameByUser = nameByUser;
		return this;
	}

	public UserDevice serialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setEntrance(Integer entrance) {
		this.entrance = entrance;
	}

	public void setHaveVideo(Boolean haveVideo) {
		this.haveVideo = haveVideo;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Stores the caller's list by reference without copying, so later changes the caller makes to
	 * it show through getInterCodes and equals.
	 */
	public void setInterCodes(List<DeviceKey> interCodes) {
		this.interCodes = interCodes;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public void setIsFavorite(Boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setNameByCompany(String nameByCompany) {
		this.nameByCompany = nameByCompany;
	}

	public void setNameByUser(String nameByUser) {
		this.nameByUser = nameByUser;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVideoData(VideoData videoData) {
		this.videoData = videoData;
	}

	@Override
	public String toString() {
		// Nested values go through toIndentedString, so their own multi-line output sits one level
		// deeper than this object's field lines.
		return "class UserDevice {\n    description: " + toIndentedString(this.description) + "\n    deviceType: "
				+ toIndentedString(this.deviceType) + "\n    entrance: " + toIndentedString(this.entrance)
				+ "\n    haveVideo: " + toIndentedString(this.haveVideo) + "\n    id: " + toIndentedString(this.id)
				+ "\n    interCodes: " + toIndentedString(this.interCodes) + "\n    isActive: "
				+ toIndentedString(this.isActive) + "\n    isFavorite: " + toIndentedString(this.isFavorite)
				+ "\n    model: " + toIndentedString(this.model) + "\n    nameByCompany: "
				+ toIndentedString(this.nameByCompany) + "\n    nameByUser: " + toIndentedString(this.nameByUser)
				+ "\n    serialNumber: " + toIndentedString(this.serialNumber) + "\n    version: "
				+ toIndentedString(this.version) + "\n    videoData: " + toIndentedString(this.videoData) + "\n}";
	}

	public UserDevice version(String version) {
		this.version = version;
		return this;
	}

	public UserDevice videoData(VideoData videoData) {
		this.videoData = videoData;
		return this;
	}

	/**
	 * Returns the literal text null for a missing value; otherwise it shifts every line after the
	 * first four spaces to the right. For example, "A {\n    b\n}" becomes "A {\n        b\n
	 * }", which lines the nested closing brace up with the parent's field names.
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}
}
