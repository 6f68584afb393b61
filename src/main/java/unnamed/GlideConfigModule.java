/*
 * Glide library module that applies no builder options. Subclasses may override either method.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.LibraryGlideModule;

public abstract class GlideConfigModule extends LibraryGlideModule {
  // No options are applied by default.
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
  }

  /**
   * Always returns true unless a subclass overrides it.
   */
  public boolean isManifestParsingEnabled() {
    return true;
  }
}
