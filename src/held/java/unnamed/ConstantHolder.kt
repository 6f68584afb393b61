/*
 * Wraps one fixed Job as a state whose isActive always returns false.
 */
package unnamed

class ConstantHolder(private val value: Job) : ActivatableState {
    override fun isActive(): Boolean = false

    override val job: Job
        get() = value

    override fun toString(): String = super.toString()
}
