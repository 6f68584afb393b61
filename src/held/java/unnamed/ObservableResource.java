/*
 * Combines ResourceSource and Requester into one type and adds no members of its own.
 */
package unnamed;

public interface ObservableResource<T> extends ResourceSource<T>, Requester {

}
