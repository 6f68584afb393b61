package unnamed

import dagger.Binds
import dagger.Module
import ru.quadenex.videocomfort.domain.interactor.rtsp.RtspInteractorImpl

/**
 * The add-camera wizard's interfaces bound to their implementations: the RTSP step's server calls
 * and its interactor (CheckRtspFragment injects it as FileDownloader), the catalogue refresh.
 */
@Module
abstract class WizardBindingsModule {

    @Binds
    abstract fun bindRtspRepository(impl: RtspRepositoryImpl): RtspRepository

    @Binds
    abstract fun bindFileDownloader(impl: RtspInteractorImpl): FileDownloader

    @Binds
    abstract fun bindCacheCleanupService(impl: WizardDownloader): CacheCleanupService
}
