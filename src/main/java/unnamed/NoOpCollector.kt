/*
 * Accepts a NotificationConfig, ignores it, and returns Unit.
 */
package unnamed

internal object NoOpCollector {
    @JvmStatic
    fun collect(@Suppress("UNUSED_PARAMETER") collector: NotificationConfig) = Unit
}
