/*
 * Abstract pair holding a ProviderHolder first and a ServiceHolder second.
 */
package unnamed;

public abstract class ServiceBundle {

    public abstract ProviderHolder getFirst();
    public abstract ServiceHolder getSecond();

}
