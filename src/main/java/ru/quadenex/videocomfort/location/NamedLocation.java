/*
 * An immutable, parcelable place with a display name. It can be built from a name alone, from a
 * geocoder Address whose lines are joined into the name, or from raw coordinates. Distances use
 * Location.distanceBetween truncated to whole meters, and destination projects a point along a
 * bearing on a spherical earth. Equality needs the same name and a truncated distance of zero, so
 * hashCode depends on the name alone.
 */
package ru.quadenex.videocomfort.location;

import android.location.Address;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public class NamedLocation implements Parcelable {

  public static double toDegrees(double radians) {
    return radians * 180.0 / Math.PI;
  }

  public static double toRadians(double degrees) {
    return degrees * Math.PI / 180.0;
  }

  public final boolean current;
  public final boolean geocoded;
  public final double latitude;
  public final double longitude;
  public final String name;

  /**
   * Fields are read in exactly the order writeToParcel writes them; changing one order without the
   * other corrupts every field that follows.
   */
  private NamedLocation(Parcel in) {
    current = in.readByte() != 0;
    geocoded = in.readByte() != 0;
    latitude = in.readDouble();
    longitude = in.readDouble();
    name = in.readString();
  }


  public static final Creator<NamedLocation> CREATOR = new Creator<NamedLocation>() {
    @Override
    public NamedLocation createFromParcel(Parcel in) {
      return new NamedLocation(in);
    }

    @Override
    public NamedLocation[] newArray(int size) {
      return new NamedLocation[size];
    }
  };

  public NamedLocation(@NonNull String name) {
    // A name-only location is flagged current and geocoded and sits at coordinates 0,0, so its
    // distances are measured from that point.
    current = true;
    geocoded = true;
    latitude = 0;
    longitude = 0;
    this.name = name;
  }

  public NamedLocation(@NonNull Address address, boolean current) {
    this.current = current;
    geocoded = false;
    latitude = address.getLatitude();
    longitude = address.getLongitude();
    StringBuilder sb = new StringBuilder();
    // The bound is inclusive; lines "A" and "B" give "A, B", and an address with no lines reports
    // a max index of -1, which leaves the name empty.
    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
      if (sb.length() > 0) {
        sb.append(", ");
      }
      sb.append(address.getAddressLine(i));
    }
    name = sb.toString();
  }

  public NamedLocation(double latitude, double longitude, String name) {
    current = false;
    geocoded = false;
    this.latitude = latitude;
    this.longitude = longitude;
    this.name = name;
  }

  public int distanceToLocation(@NonNull NamedLocation namedLocation) {
    return distanceTo(namedLocation.latitude, namedLocation.longitude);
  }

  public int distanceTo(double latitude, double longitude) {
    float[] result = new float[1];
    try {
      Location.distanceBetween(this.latitude, this.longitude, latitude, longitude, result);
      // Math.round on a float gives an int, which is then integer-divided by 10, truncating to
      // meters: 12.37 m becomes 123.7, rounds to 124, and 124 / 10 gives 12.
      return Math.abs(Math.round(result[0] * 10) / 10);
    } catch (IllegalArgumentException e) {
      // A failed distance computation is reported as 0, which equals counts as the same spot.
      return 0;
    }
  }

  /**
   * view is a bearing in degrees clockwise from north and length is in meters; for example,
   * bearing 0 with 1000 m gives an angular distance of about 1.57e-4 rad, moving latitude north by
   * about 0.009 degrees.
   */
  public LatLng destination(int view, double length) {
    double brng = toRadians(view);
    double R = 6372797.6D; // earth radius in meters
    double d = length / R;
    double lat1 = toRadians(latitude);
    double lon1 = toRadians(longitude);
    double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) +
        Math.cos(lat1) * Math.sin(d) * Math.cos(brng));
    double lon2 = lon1 + Math.atan2(Math.sin(brng) * Math.sin(d) * Math.cos(lat1),
        Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
    lat2 = toDegrees(lat2);
    lon2 = toDegrees(lon2);
    return new LatLng(lat2, lon2);
  }



  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof NamedLocation) {
      NamedLocation namedLocation = (NamedLocation) obj;
      // Two locations under 1 m apart truncate to distance 0, so they are equal when their names
      // also match.
      return distanceToLocation(namedLocation) == 0 &&
          name.equals(namedLocation.name);
    }
    return false;
  }

  /**
   * Uses only the name, since equal locations need not have identical coordinates.
   */
  @Override
  public int hashCode() {
    return name == null ? 0 : name.hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Booleans are written as single bytes, 1 or 0, which the parcel constructor reads back as
    // nonzero checks.
    dest.writeByte((byte) (current ? 1 : 0));
    dest.writeByte((byte) (geocoded ? 1 : 0));
    dest.writeDouble(latitude);
    dest.writeDouble(longitude);
    dest.writeString(name);
  }
}
