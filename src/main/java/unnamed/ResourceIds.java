/*
 * Holds two integer resource identifiers as compile-time constants.
 */
package unnamed;

public final class ResourceIds {
    public static final int firstResourceId = 2131165339;
    public static final int secondResourceId = 2131165351;
}
