/*
 * Abstract cancel-handler base extending rh; it adds no members, so subclasses supply all
 * behaviour.
 */
package unnamed

public abstract class CancelHandler : rh() {
}
