/*
 * Dagger-generated field injectors for EditBookmarkFragment. Each static method writes one field
 * directly, so those fields must be visible to this package. The annotation on each method records
 * the full name of the field it fills.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditBookmarkFragment_MembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment.bookmarkService")
  public static void injectPresenter(EditBookmarkFragment instance, CameraCache presenter) {
    instance.bookmarkService = presenter;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment.screenshotLoader")
  public static void injectBookmarkStore(EditBookmarkFragment instance, GlideImageLoader bookmarkStore) {
    instance.screenshotLoader = bookmarkStore;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment.imageRepository")
  public static void injectNavigator(EditBookmarkFragment instance,
      CameraImageRequestFactory navigator) {
    instance.imageRepository = navigator;
  }
}
