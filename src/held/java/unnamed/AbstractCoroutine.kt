package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * [CoroutineScope] implementation is a part of this abstract class.
 *
 * @param initParentJob initializes parent job with the `parentContext[Job]` of this coroutine when set to `true`.
 * @param active if the coroutine is created in active state.
 */
@InternalCoroutinesApi
public abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : AbstractJob(active), Continuation<T>, CoroutineScope {
  /**
   * The context of this coroutine that includes this coroutine as a [Job].
   */
  public final override val context: CoroutineContext

  /**
   * The context of this coroutine that includes this coroutine as a [Job].
   */
  public override val coroutineContext: CoroutineContext get() = context

  init {
    /*
     * Setup parent-child relationship between the parent in the context and this
     * coroutine if initParentJob is true.
     */
    if (initParentJob) initParentJob(parentContext[Job])
    // Adding this coroutine replaces any Job from the parent, so context[Job] is this coroutine.
    context = parentContext + this
  }

  /**
   * Returns `true` for active coroutines.
   */
  public override val isActive: Boolean get() = super.isActive

  // ------------ state query ------------

  /**
   * Prefixes the job's name string with the coroutine name found in the context, if there is one.
   */
  public override fun nameString(): String {
    val coroutineName = CoroutineContextKt.b(context) ?: return super.nameString()
    return "\"$coroutineName\":${super.nameString()}"
  }

  // ------------ state update ------------

  /**
   * Override for completion actions that need to run when this coroutine has completed normally with [value].
   */
  protected open fun onCompleted(value: T) {}

  /**
   * Override for completion actions that need to run when this coroutine has completed exceptionally with [cause].
   */
  protected open fun onCancelled(cause: Throwable, handled: Boolean) {}

  /**
   * Exceptions go to the handler found in this coroutine's own context.
   */
  public final override fun handleException(exception: Throwable) {
    handleCoroutineException(context, exception)
  }

  // ------------ continuations ------------

  public override final fun resumeWith(result: Result<T>) {
    val state = makeCompletingOnce(result.toState())
    // While children are still running, the final state is not known yet, so afterResume is
    // skipped for this call.
    if (state === COMPLETING_WAITING_CHILDREN) return
    afterResume(state)
  }

  protected final override fun onCompletionInternal(state: Any?) {
    // An exceptional state reports its cause and whether it was handled. Any other state is cast
    // and passed on as the successful value.
    if (state is CompletedExceptionally)
      onCancelled(state.cause, state.handled)
    else
      onCompleted(state as T)
  }

  protected open fun afterResume(state: Any?) {
    afterCompletion(state)
  }

  /**
   * Starts [block] with the given [receiver] and this coroutine as its completion, using [start].
   */
  public fun <R> startWith(start: CoroutineStart, receiver: R, block: suspend R.() -> T) {
    // This coroutine is the completion, so the result of block arrives through resumeWith.
    start.invoke(block, receiver, this)
  }

  /**
   * The message names the concrete subclass. For example, a subclass Foo gives "Foo was
   * cancelled".
   */
  protected override fun cancellationExceptionMessage(): String = "${simpleClassName(this)} was cancelled"
}
