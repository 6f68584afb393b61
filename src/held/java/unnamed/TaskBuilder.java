/*
 * Builder, not thread-safe: withStrategy sets backoff and retry limit and returns a builder for
 * chaining; setListener attaches a listener.
 */
package unnamed;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public abstract class TaskBuilder {

    abstract public TaskBuilder withStrategy(
            NamedItem.Value backoff,
            long maxRetries);

    abstract public void setListener(
            TaskListener listener);
}
