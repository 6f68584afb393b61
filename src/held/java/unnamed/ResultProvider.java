package unnamed;

/**
 * Provides a KeyFlowable with result data.
 *
 * @param <T> type of result data
 */
public interface ResultProvider<T> {

    /**
     * Provides a KeyFlowable with result data.
     *
     * @return keyFlowable which can supply some result data
     */
    KeyFlowable<T> provideResult();
}
