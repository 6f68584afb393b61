/*
 * Static setters that EventsListFragment's injection uses to fill its six @Inject fields, each
 * assigning one argument with no check, so a repeated call overwrites the field. Two different
 * UsercamerasApi types are involved: injectRxApi takes the imported rxapi interface for
 * rxUsercamerasApi, while injectApi spells out io.swagger.server.api.UsercamerasApi for
 * usercamerasApi because the short name is already taken by the import.
 */
package ru.quadenex.videocomfort.events;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.network.repository.UserCamerasApiRepository;
import io.swagger.server.rxapi.UsercamerasApi;

import unnamed.CameraCache;
import unnamed.CameraRepository;

/**
 * dagger-generated class
 */
@DaggerGenerated
public final class EventsListFragmentInjector {

    /**
     * storage is the camera cache that EventsListFragment reads for a camera's remaining clips and
     * passes into new BookmarkItem entries.
     */
    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsListFragment.storage")
    public static void injectStorage(EventsListFragment instance, CameraCache storage) {
        instance.storage = storage;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsListFragment.cameraRepository")
    public static void injectCameraRepository(EventsListFragment instance, CameraRepository cameraRepository) {
        instance.cameraRepository = cameraRepository;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsListFragment.gson")
    public static void injectGson(EventsListFragment instance, Gson gson) {
        instance.gson = gson;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsListFragment.rxUsercamerasApi")
    public static void injectRxApi(EventsListFragment instance, UsercamerasApi rxUsercamerasApi) {
        instance.rxUsercamerasApi = rxUsercamerasApi;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsListFragment.apiRepository")
    public static void injectApiRepository(EventsListFragment instance,
            UserCamerasApiRepository apiRepository) {
        instance.apiRepository = apiRepository;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsListFragment.usercamerasApi")
    public static void injectApi(EventsListFragment instance,
            io.swagger.server.api.UsercamerasApi usercamerasApi) {
        instance.usercamerasApi = usercamerasApi;
    }
}
