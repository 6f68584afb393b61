package unnamed;

/**
 * A functional interface which allows to throw exceptions.
 */
public interface ThrowingLongConsumer {
    /**
     * Takes a primitive long, so no boxing. May throw any checked exception.
     */
    void accept(long value) throws Exception;
}
