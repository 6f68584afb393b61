/*
 * Base class whose method a receives a Context, the Glide instance and its Registry, and does
 * nothing unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class hs0 {

  public void a(@NonNull Context context,
      @NonNull Glide glide, @NonNull Registry registry) {
    // Default empty impl.
  }

}
