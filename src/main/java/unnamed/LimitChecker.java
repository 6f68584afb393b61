/*
 * Single-method contract: implementers answer through isLimitExceeded whether their limit has been
 * passed.
 */
package unnamed;

public interface LimitChecker {
    boolean isLimitExceeded();
}
