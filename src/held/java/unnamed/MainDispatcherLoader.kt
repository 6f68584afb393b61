/*
 * Creates the main dispatcher once, when the object is initialized, from the MainDispatcherFactory
 * implementations found either by v60.a.c() or by ServiceLoader. Which of the two is used depends
 * on a flag read through kt1.e, which defaults to true.
 */
package unnamed

import java.util.ServiceLoader
import kotlinx.coroutines.internal.MainDispatcherFactory

internal object MainDispatcherLoader {
    private val fastServiceLoading: Boolean = kt1.e("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    internal val mainDispatcher: aw0 = createMainDispatcher()

    private fun createMainDispatcher(): aw0 {
        return try {
            val factories = if (fastServiceLoading) {
                v60.a.c()
            } else {
                ServiceLoader.load(MainDispatcherFactory::class.java, MainDispatcherFactory::class.java.classLoader)
                    .iterator().asSequence().toList()
            }
            // The factory with the highest load priority wins; the first one on ties
            factories.maxByOrNull { it.loadPriority }?.let { cw0.e(it, factories) } ?: cw0.`access$2900`(
                null,
                null,
                3,
                null
            )
        } catch (e: Throwable) {
            // Any Throwable from loading or creating a factory is handed to cw0 with the
            // exception, instead of propagating out of object initialization.
            cw0.`access$2900`(e, null, 2, null)
        }
    }
}
