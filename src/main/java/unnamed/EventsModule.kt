package unnamed

import dagger.Binds
import dagger.Module

/**
 * Events, bookmarks and clips: the implementations their callers are injected with.
 * ClipRepositoryImpl and BookmarkRepositoryImpl also need CameraRepository3 (CameraRepositoryImpl,
 * bound in CamerasScreensModule).
 */
@Module
abstract class EventsModule {

    @Binds
    abstract fun bindEventsApi(impl: CameraEventsRepositoryImpl): EventsApi

    @Binds
    abstract fun bindCameraEventsInteractor(impl: CameraEventsInteractorImpl): CameraEventsInteractor

    @Binds
    abstract fun bindEstoreKindsSource(impl: EstoreKindsProvider): EstoreKindsSource

    @Binds
    abstract fun bindArchiveApi(impl: BookmarkArchiveApi): ArchiveApi

    @Binds
    abstract fun bindBookmarkUpdater(impl: BookmarkRepositoryImpl): BookmarkUpdater

    @Binds
    abstract fun bindArchiveApi2(impl: BakedFileRepositoryImpl): ArchiveApi2

    @Binds
    abstract fun bindFileDownloadRepository(impl: ClipRepositoryImpl): FileDownloadRepository
}
