/*
 * Holds two int resource identifiers as compile-time constants.
 */
package unnamed;

public final class ResourceIds4 {
  public static final int resourceIdFirst = 2131558538;
  public static final int resourceIdSecond = 2131558539;
}
