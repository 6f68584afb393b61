/*
 * Builds navigation actions from town search to the search home screen, in a plain variant and an
 * inclusive variant that differ only in action id and toString label. Both require a non-null city
 * and ScreenRefer at construction and accept an optional tab position through a chained setter.
 * Both keep all values in a map keyed by name, which getArguments turns into a Bundle, and equals,
 * hashCode and toString read the values back through the getters.
 */
package unnamed;

import ru.quadenex.videocomfort.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.navigation.ScreenRefer;

public class SearchNavDirections {
  @NonNull
  public static SearchHomeFragmentDirection toSearchHomeFragment(@NonNull String city,
      @NonNull ScreenRefer refer) {
    // Entry point for the plain action; a null argument still throws IllegalArgumentException in
    // the constructor despite the annotations.
    return new SearchHomeFragmentDirection(city, refer);
  }

  @NonNull
  public static NavToSearchHomeFragmentInclusiveDirection toSearchHomeFragmentInclusive(
      @NonNull String city, @NonNull ScreenRefer refer) {
    // Takes the same arguments as toSearchHomeFragment; only the resulting action id differs.
    return new NavToSearchHomeFragmentInclusiveDirection(city, refer);
  }

  @SuppressWarnings("unchecked")
  public static class SearchHomeFragmentDirection implements NavDirections {
    /**
     * Map from argument name to value; city and refer are always present after construction, while
     * tabPosition is present only after setTabPosition is called.
     */
    private final HashMap arguments = new HashMap();

    private SearchHomeFragmentDirection(@NonNull String city, @NonNull ScreenRefer refer) {
      // @NonNull is only an annotation, so a Java caller can still pass null, which is rejected
      // here before the object is usable.
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("city", city);
      if (refer == null) {
        throw new IllegalArgumentException("Argument \"refer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("refer", refer);
    }

    @NonNull
    public SearchHomeFragmentDirection setTabPosition(int tabPosition) {
      // The int is autoboxed into the map, and calling the setter again replaces the earlier
      // value.
      this.arguments.put("tabPosition", tabPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // City and refer are always present, so their checks only guard the lookups; tabPosition
      // falls back to 0 so the Bundle always contains it.
      if (arguments.containsKey("city")) {
        String city = (String) arguments.get("city");
        __result.putString("city", city);
      }
      if (arguments.containsKey("refer")) {
        ScreenRefer refer = (ScreenRefer) arguments.get("refer");
        // The refer value is written as a Parcelable when ScreenRefer implements Parcelable or the
        // value is null, otherwise as a Serializable. If ScreenRefer implements neither, building
        // the Bundle throws UnsupportedOperationException, so the type of ScreenRefer decides the
        // branch for every call.
        if (Parcelable.class.isAssignableFrom(ScreenRefer.class)
            || refer == null) {
          __result.putParcelable("refer", (Parcelable) Parcelable.class.cast(refer));
        } else if (Serializable.class.isAssignableFrom(ScreenRefer.class)) {
          __result.putSerializable("refer", (Serializable) Serializable.class.cast(refer));
        } else {
          throw new UnsupportedOperationException(ScreenRefer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("tabPosition")) {
        int tabPosition = (int) arguments.get("tabPosition");
        __result.putInt("tabPosition", tabPosition);
      } else {
        // This default matches getTabPosition, so an unset position and an explicit 0 produce
        // identical Bundles.
        __result.putInt("tabPosition", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchTown_to_searchHome;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public String getCity() {
      // Never null for an instance built through the constructor, because the constructor rejects
      // null.
      return (String) arguments.get("city");
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public ScreenRefer getRefer() {
      return (ScreenRefer) arguments.get("refer");
    }

    public int getTabPosition() {
      // An unset position reads as 0; otherwise the Integer stored by setTabPosition is unboxed.
      return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      SearchHomeFragmentDirection that = (SearchHomeFragmentDirection) object;
      if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
        return false;
      }
      if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
        return false;
      }
      if (arguments.containsKey("refer") != that.arguments.containsKey("refer")) {
        return false;
      }
      if (getRefer() != null ? !getRefer().equals(that.getRefer()) : that.getRefer() != null) {
        return false;
      }
      // Presence is compared before value, so a direction with setTabPosition(0) is not equal to
      // one never given a position, even though both report 0.
      if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
        return false;
      }
      if (getTabPosition() != that.getTabPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
      result = 31 * result + (getRefer() != null ? getRefer().hashCode() : 0);
      // Each step multiplies the running result by 31 and adds the next part. With city hash c,
      // refer hash r, tab 2 and action id a, the result is 31*(31*(31*(31+c)+r)+2)+a, with int
      // overflow wrapping; key presence is ignored, which equals allows.
      result = 31 * result + getTabPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as NavToSearchHomeFragment(actionId=<id>){city=..., refer=...,
      // tabPosition=0}, where refer is printed through its own toString.
      return "NavToSearchHomeFragment(actionId=" + getActionId() + "){"
          + "city=" + getCity()
          + ", refer=" + getRefer()
          + ", tabPosition=" + getTabPosition()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class NavToSearchHomeFragmentInclusiveDirection implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null city or refer with IllegalArgumentException, as the plain variant does.
     */
    private NavToSearchHomeFragmentInclusiveDirection(@NonNull String city,
        @NonNull ScreenRefer refer) {
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("city", city);
      if (refer == null) {
        throw new IllegalArgumentException("Argument \"refer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("refer", refer);
    }

    @NonNull
    public NavToSearchHomeFragmentInclusiveDirection setTabPosition(int tabPosition) {
      this.arguments.put("tabPosition", tabPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("city")) {
        String city = (String) arguments.get("city");
        __result.putString("city", city);
      }
      if (arguments.containsKey("refer")) {
        ScreenRefer refer = (ScreenRefer) arguments.get("refer");
        // Makes the same choice as the plain variant: Parcelable first, then Serializable,
        // otherwise UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ScreenRefer.class)
            || refer == null) {
          __result.putParcelable("refer", (Parcelable) Parcelable.class.cast(refer));
        } else if (Serializable.class.isAssignableFrom(ScreenRefer.class)) {
          __result.putSerializable("refer", (Serializable) Serializable.class.cast(refer));
        } else {
          throw new UnsupportedOperationException(ScreenRefer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("tabPosition")) {
        int tabPosition = (int) arguments.get("tabPosition");
        __result.putInt("tabPosition", tabPosition);
      } else {
        __result.putInt("tabPosition", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id differs from the plain variant's; equals also compares classes, so the two
      // variants are never equal even when their arguments match.
      return R.id.action_searchTown_to_searchHome_inclusive;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public String getCity() {
      return (String) arguments.get("city");
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public ScreenRefer getRefer() {
      return (ScreenRefer) arguments.get("refer");
    }

    public int getTabPosition() {
      // An unset position reads as 0, matching the default written by getArguments.
      return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavToSearchHomeFragmentInclusiveDirection that = (NavToSearchHomeFragmentInclusiveDirection) object;
      if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
        return false;
      }
      if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
        return false;
      }
      if (arguments.containsKey("refer") != that.arguments.containsKey("refer")) {
        return false;
      }
      if (getRefer() != null ? !getRefer().equals(that.getRefer()) : that.getRefer() != null) {
        return false;
      }
      // Follows the same presence-then-value rule as the plain variant, so an explicit 0 is not
      // equal to an unset tab position.
      if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
        return false;
      }
      if (getTabPosition() != that.getTabPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
      result = 31 * result + (getRefer() != null ? getRefer().hashCode() : 0);
      result = 31 * result + getTabPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the same format as the plain variant but with its own label, which separates the two
      // variants in printed output.
      return "NavToSearchHomeFragmentInclusive(actionId=" + getActionId() + "){"
          + "city=" + getCity()
          + ", refer=" + getRefer()
          + ", tabPosition=" + getTabPosition()
          + "}";
    }
  }
}
