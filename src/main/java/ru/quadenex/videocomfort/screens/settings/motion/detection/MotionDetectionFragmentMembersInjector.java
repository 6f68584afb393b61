/*
 * Writes the fragment's two injected fields, the image loader and the view model factory, by
 * assigning them directly from static methods, each tied through its signature annotation to one
 * named field; these direct writes compile only because both fields are package-visible rather
 * than private.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.GlideImageLoader;
import ru.quadenex.videocomfort.di.ViewModelFactory;

@DaggerGenerated
public final class MotionDetectionFragmentMembersInjector {
    @InjectedFieldSignature("ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionFragment.imageLoader")
    public static void injectImageLoader(MotionDetectionFragment instance, GlideImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionFragment.viewModelFactory6")
    public static void injectViewModelFactory(MotionDetectionFragment instance, ViewModelFactory viewModelFactory6) {
        instance.viewModelFactory6 = viewModelFactory6;
    }
}
