/*
 * A CancelHandle that also accepts further CancelHandle objects through addCallback.
 */
package unnamed;

public interface ChainableCallback extends CancelHandle {
    public ChainableCallback addCallback(CancelHandle callback);
}
