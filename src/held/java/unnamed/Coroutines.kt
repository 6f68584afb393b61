/*
 * Top-level launch, runBlocking and withContext functions that pass their arguments to
 * CoroutineBuilders or BlockingRunner. Callers may leave out the context, which defaults to
 * EmptyCoroutineContext; for launch they may also leave out the start mode, which defaults to
 * CoroutineStart.DEFAULT.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

fun launch(scope: ChildHandle,
                      context: CoroutineContext = EmptyCoroutineContext,
                      start: CoroutineStart = CoroutineStart.DEFAULT,
                      block: suspend ChildHandle.() -> Unit
): Job2 = CoroutineBuilders.launch(scope, context, start, block)

/**
 * Declared to throw InterruptedException so that Java callers must handle it while the calling
 * thread waits for the block.
 */
@Throws(InterruptedException::class)
fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext,
                           block: suspend ChildHandle.() -> T): T = BlockingRunner.runBlocking(context, block)


suspend fun <T> withContext(context: CoroutineContext, block: suspend ChildHandle.() -> T): T =
        CoroutineBuilders.withContext(context, block)
