/*
 * Abstract base whose subclasses supply a TaskBuilder from create.
 */
package unnamed;

public abstract class ProviderHolder {

    public abstract TaskBuilder create();
}
