/*
 * An immutable holder for a reflected Method, a name and the ExposeMethodResult
 * conflict-resolution strategy that applies to it. All three values are set once in the
 * constructor and are only read afterwards.
 */
package unnamed;

import io.gsonfire.annotations.ExposeMethodResult;

import java.lang.reflect.Method;

public final class ExposedMethod {

  private final Method method;
  private final String name;
  private final ExposeMethodResult.ConflictResolutionStrategy conflictResolutionStrategy;

  public ExposedMethod(
      Method method,
      String name,
      ExposeMethodResult.ConflictResolutionStrategy conflictResolutionStrategy) {
    this.method = method;
    this.name = name;
    this.conflictResolutionStrategy = conflictResolutionStrategy;
  }

  public ExposeMethodResult.ConflictResolutionStrategy getConflictResolutionStrategy() {
    return conflictResolutionStrategy;
  }

  public Method getMethod() {
    return method;
  }

  public String getName() {
    return name;
  }
}
