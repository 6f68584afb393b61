/*
 * Carries one file record from a zip response as a Gson-mapped value object whose five nullable
 * fields take the JSON keys id, size, checksum, location and filename. Each field can be set
 * through a void setter or through a same-named method that returns this, so calls chain, as in
 * new UserBakedArchivesZipResponseBakedFiles().id(7).size(1024). The equals, hashCode and toString
 * methods read the same five fields, so equality means every field matches, with two nulls
 * counting as a match.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserBakedArchivesZipResponseBakedFiles implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * All fields start as null, so a JSON key that is missing leaves its field null rather than
	 * zero or empty; callers must null-check before unboxing id or size.
	 */
	@SerializedName("id")
	private Integer		id		= null;

	@SerializedName("size")
	private Integer		size		= null;

	@SerializedName("checksum")
	private String checksum		= null;

	@SerializedName("location")
	private String location		= null;

	@SerializedName("filename")
	private String filename		= null;


	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		UserBakedArchivesZipResponseBakedFiles files = (UserBakedArchivesZipResponseBakedFiles) o;

		// Returns true only when no Objects.equals check fails; comparing getClass rather than
		// using instanceof means an instance of a subclass never equals one of this class.
		return !(!Objects.equals(id, files.id) || !Objects.equals(size, files.size) || !Objects.equals(checksum, files.checksum) || !Objects.equals(location, files.location) || !Objects.equals(filename, files.filename));

	}

	@Override
	public String toString() {
		return "class UserBakedArchivesZipResponseBakedFiles {\n" + "    id: " + this.toIndentedString(id) + "\n" + "    size: " + this.toIndentedString(size) + "\n" + "    checksum: " + this.toIndentedString(checksum) + "\n" + "    location: " + this.toIndentedString(location) + "\n" + "    filename: " + this.toIndentedString(filename) + "\n" + "}";
	}

	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		// Shifts every line after the first by four spaces so a multi-line value stays under its
		// label; a value with lines a and b prints as a, then a new line of four spaces and b.
		return o.toString().replace("\n", "\n    ");
	}

	public UserBakedArchivesZipResponseBakedFiles checksum(String checksum) {
		this.checksum = checksum;
		return this;
	}

	public UserBakedArchivesZipResponseBakedFiles filename(String filename) {
		this.filename = filename;
		return this;
	}

	@ApiModelProperty
	public String getChecksum() {
		return checksum;
	}

	@ApiModelProperty
	public String getFilename() {
		return filename;
	}

	@ApiModelProperty
	public Integer getId() {
		return id;
	}

	@ApiModelProperty
	public String getLocation() {
		return location;
	}

	@ApiModelProperty
	public Integer getSize() {
		return size;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields, in the same order, that equals compares, so equal objects share
		// a hash; a null field adds 0 to the hash.
		return Arrays.hashCode(new Object[] { id, size, checksum, location, filename });
	}

	public UserBakedArchivesZipResponseBakedFiles id(Integer id) {
		this.id = id;
		return this;
	}

	public UserBakedArchivesZipResponseBakedFiles location(String location) {
		this.location = location;
		return this;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public UserBakedArchivesZipResponseBakedFiles size(Integer size) {
		this.size = size;
		return this;
	}


}
