/*
 * Dagger field injectors for NoLiveFragment: each static method writes one dependency straight
 * into the fragment field named in its signature annotation, putting the camera cache in
 * cameraStore and the service locator in permissionHolder.
 */
package ru.quadenex.videocomfort.screens.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.CameraCache;
import unnamed.ServiceLocator;

@DaggerGenerated
public final class NoLiveFragmentInjector {
    @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.NoLiveFragment.cameraStore")
    public static void injectCache(NoLiveFragment instance, CameraCache cache) {
        instance.cameraStore = cache;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.NoLiveFragment.permissionHolder")
    public static void injectRepository(NoLiveFragment instance,
            ServiceLocator repository) {
        instance.permissionHolder = repository;
    }
}
