// The rest of unnamed.AppProvidersModule (src/main/java/unnamed/AppProvidersModule.kt): the
// EventCacheStore binding joins the module when EventCache (events: EventFilter, EstoreEventUtils,
// the event kinds in CameraCache) is in the build.

    /**
     * Receives the single application-scoped CameraCache from provideCache, so the store shares
     * that instance.
     */
    @Provides
    @ApplicationScope
    fun provideCacheStore(cache: CameraCache) = EventCacheStore(cache)

