/*
 * Callback receiving exceptions; the nested implementation ignores every exception it gets.
 */
package unnamed;

public interface ExceptionListener {

    void onException(Exception e);

    class NoOpExceptionListener implements ExceptionListener {

        @Override
        public void onException(Exception e) {
            // No op
        }
    }
}
