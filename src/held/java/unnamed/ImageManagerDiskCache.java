/*
 * Sets up a DirectoryCacheFactory with a directory under the app's cache dir, a default name of
 * image_manager_disk_cache and 262144000 bytes.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * A direct subclass of {@link DirectoryCacheFactory} that sets up defaults for
 * size and location.
 */
public final class ImageManagerDiskCache extends DirectoryCacheFactory {
  public ImageManagerDiskCache(Context context) {
    // 250 MB
    this(context, "image_manager_disk_cache", 262144000L);
  }

  public ImageManagerDiskCache(final Context context, final String name, long size) {
    super(
        new DirectoryCacheFactory.DirectoryGetter() {
          @Override
          public File getDirectory() {
            // The directory is worked out each time getDirectory is called. A null cache dir gives
            // null, and a null name uses the cache dir itself.
            File internalCacheDir = context.getCacheDir();
            if (internalCacheDir == null) {
              return null;
            }

            if (name != null) {
              return new File(internalCacheDir, name);
            }

            return internalCacheDir;
          }
        },
        size);
  }
}
