package unnamed;

import dagger.android.AndroidInjector;

/**
 * Object as the type argument lets a single injector serve any target type.
 */
public interface HasAndroidInjector {
    /**
     * Returns the {@link AndroidInjector} held by this {@link HasAndroidInjector}.
     */
    AndroidInjector<Object> androidInjector();
}
