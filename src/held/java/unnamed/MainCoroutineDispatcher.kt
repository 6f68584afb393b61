package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Base class of the main dispatcher; [toString] names the main dispatcher and its [immediate] variant.
 */
public abstract class MainCoroutineDispatcher : CoroutineDispatcher() {

    @InternalCoroutinesApi
    protected fun getDispatcherName(): String? {
        val main = AppDispatchers.exceptionHandler
        if (this === main) return "Dispatchers.Main"
        // A dispatcher without an immediate variant throws UnsupportedOperationException; that is
        // treated as having none.
        val immediate = try { main.immediate } catch (e: UnsupportedOperationException) { null }
        if (this === immediate) return "Dispatchers.Main.immediate"

        // Neither the main dispatcher nor its immediate variant
        return null
    }

    /**
     * The immediate variant of this dispatcher.
     */
    public abstract val immediate: MainCoroutineDispatcher

    /**
     * Validates the argument, then returns this dispatcher itself rather than a limited view.
     */
    public override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        DispatcherChecks.checkParallelism(parallelism)
        return this
    }

    /**
     * Falls back to the simple class name plus identity hash in hex, e.g. "Foo@1a2b3c".
     */
    override fun toString(): String = getDispatcherName() ?: "${this.classSimpleName()}@${this.identityHex()}"
}
