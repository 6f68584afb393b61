package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.c;

public abstract class GlideConfigModule extends hs0 {
  // No options are applied by default.
  public void applyOptions(@NonNull Context context, @NonNull c builder) {
  }

  /**
   * Returning true keeps Glide loading modules declared in the manifest.
   */
  public boolean isManifestParsingEnabled() {
    return true;
  }
}
