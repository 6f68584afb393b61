/*
 * Exposes one int constant, assigned once in the static initializer.
 */
package unnamed;

public final class ResourceIds5 {
  public final static int resId;

  static {
    resId = R.string.dmh_broadcast_library_name;
  }

}
