/*
 * Reports whether a character sequence is null or has zero length.
 */
package unnamed;

class EmptyCheck {
    static boolean isEmpty(CharSequence s) {
        return (s == null || s.length() == 0);
    }
}
