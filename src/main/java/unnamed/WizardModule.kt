/*
 * Provides the app-scoped device catalog and wizard state for Dagger.
 */
package unnamed

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.wizard.AssetSource
import ru.quadenex.videocomfort.wizard.DeviceCatalog
import ru.quadenex.videocomfort.wizard.WizardFileStorage
import ru.quadenex.videocomfort.wizard.WizardState

@Module
internal class WizardModule {

    @Provides
    @ApplicationScope
    fun provideWizard(context: Context): DeviceCatalog {
        // The asset catalog is the baseline; the file catalog replaces it only when it compares
        // greater, and any failure loading or comparing it is swallowed by runCatching, keeping
        // the asset one.
        var catalog = DeviceCatalog.load(AssetSource(context))
        runCatching {
            val fileCatalog = DeviceCatalog.load(WizardFileStorage(context))
            if (catalog < fileCatalog) {
                catalog = fileCatalog
            }
        }
        return catalog
    }

    @Provides
    @ApplicationScope
    fun provideWizardState(): WizardState = WizardState()

}
