package unnamed;

/**
 * Allows canceling this task.
 */
public interface Cancelable {
    /**
     * Cancels this task.
     */
    void cancel() throws Exception;
}
