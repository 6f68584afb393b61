/*
 * True only for non-null strings with at least one character; whitespace counts.
 */
package unnamed;

public class StringUtils {

    public static boolean isNotNullOrEmpty(String text) {
        return text != null && !text.isEmpty();
    }

}
