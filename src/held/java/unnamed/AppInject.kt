package unnamed

import android.content.Context

/**
 * What the application graph hands out to code that can't be injected (App.inject): AppComponent
 * implements it.
 */
interface AppInject {
    fun getContext(): Context
    fun getNetworkClient(): EnvironmentRepository
    fun getSessionManager(): CompositeMetrics
    fun getAppConfig(): AppConfig
}
