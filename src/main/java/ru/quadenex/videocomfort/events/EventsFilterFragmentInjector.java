/*
 * Two static setters that assign a CameraCache and a UsercamerasApi to EventsFilterFragment's
 * package-visible fields; the parameter named storage lands in the field catalog, so match each
 * setter to its field by the @InjectedFieldSignature string.
 */
package ru.quadenex.videocomfort.events;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UsercamerasApi;

import unnamed.CameraCache;

/**
 * dagger-generated class
 */
@DaggerGenerated
public final class EventsFilterFragmentInjector {

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsFilterFragment.catalog")
    public static void injectStorage(EventsFilterFragment instance, CameraCache storage) {
        instance.catalog = storage;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.events.EventsFilterFragment.usercamerasApi")
    public static void injectApi(EventsFilterFragment instance, UsercamerasApi api) {
        instance.usercamerasApi = api;
    }
}
