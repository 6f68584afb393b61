/*
 * Single-method contract that converts a value of type F into T.
 */
package unnamed;

public interface Converter<F, T> {
    T convert(F from);
}
