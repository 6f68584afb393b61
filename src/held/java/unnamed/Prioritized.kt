package unnamed

public abstract class Prioritized {

    public abstract fun apply(affected: Any?): Any?

    /**
     * Returns a [Priority2] of this element or `null` if this element
     * does not have an associated priority.
     */
    public abstract fun getPriorityKey(): Priority2<*>?

    /**
     * Returns `true` if both elements have a priority and the priority of this element
     * is lower than the priority of [that] element.
     */
    public fun hasLowerPriorityThan(that: Prioritized): Boolean =
        this.getPriorityKey()?.run {
            // A missing priority on either side gives false, so such elements never count as
            // lower.
            that.getPriorityKey()?.let {
                this.priority < it.priority
            }
        } ?: false

    /**
     * Built from the identity hash, so two elements with equal fields print differently.
     */
    public override fun toString(): String = "${classSimpleName(this)}@${identityHex(this)}"
}
