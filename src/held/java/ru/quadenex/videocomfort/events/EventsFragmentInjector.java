/*
 * Static setters, one per field, that write each dependency straight into a package-visible field
 * of EventsFragment; each one only assigns, with no null check, so a second call replaces the
 * earlier value. The method names do not follow the fields they set (injectStorage writes
 * cameraRepository, injectPresenter writes sortStore), so match each setter to its field by the
 * @InjectedFieldSignature string.
 */
package ru.quadenex.videocomfort.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UsercamerasApi;

import unnamed.CameraCache;
import unnamed.CameraImageRequestFactory;
import unnamed.EventCacheStore;
import unnamed.GlideImageLoader;
import unnamed.ViewModelFactory;

/**
 * dagger-generated class
 */
@DaggerGenerated
public final class EventsFragmentInjector {

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsFragment.cameraRepository")
    public static void injectStorage(EventsFragment instance, CameraCache cameraRepository) {
        instance.cameraRepository = cameraRepository;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsFragment.timeRangeStore")
    public static void injectHelper(EventsFragment instance, EventCacheStore timeRangeStore) {
        instance.timeRangeStore = timeRangeStore;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsFragment.sortStore")
    public static void injectPresenter(EventsFragment instance, GlideImageLoader sortStore) {
        instance.sortStore = sortStore;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsFragment.filterStore")
    public static void injectNavigator(EventsFragment instance, CameraImageRequestFactory filterStore) {
        instance.filterStore = filterStore;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsFragment.api")
    public static void injectApi(EventsFragment instance, UsercamerasApi api) {
        instance.api = api;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsFragment.router")
    public static void injectRouter(EventsFragment instance, ViewModelFactory router) {
        // router receives a ViewModelFactory and sortStore a GlideImageLoader, so what
        // EventsFragment can call on these fields follows from their declared types, not their
        // names.
        instance.router = router;
    }
}
