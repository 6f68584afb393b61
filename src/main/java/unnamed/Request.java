/*
 * Lifecycle contract for a request: start, pause and clear it, query its state, and compare it
 * with another request.
 */
package unnamed;

public interface Request
{
    public void begin();

    public void pause();

    public void clear();

    public boolean isRunning();

    public boolean isComplete();

    public boolean isCancelled();

    public boolean isResourceSet();

    public boolean isEquivalentTo(Request other);
}
