/*
 * Declares one generic lookup returning an instance of the requested class.
 */
package unnamed;

public interface Instantiator {
  <T> T get(Class<T> clazz);
}
