/*
 * Abstract base whose subclasses supply a SourceValue through getValue().
 */
package unnamed;

public abstract class ValueSource {
    public abstract SourceValue getValue();
}
