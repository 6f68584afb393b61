/*
 * Holds two style resource ids as int constants, assigned in a static block.
 */
package unnamed;

public final class ResourceIds6 {

    public static final int STYLE_ID_PRIMARY;
    public static final int STYLE_ID_SECONDARY;

    static {
        STYLE_ID_PRIMARY = 2131951972;
        STYLE_ID_SECONDARY = 2131951978;
    }
}
