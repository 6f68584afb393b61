/*
 * Typed wrapper over BundleArgs that stores and reads an Integer under the key "id".
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class IdArguments extends BundleArgs {
  @Nullable
  public Integer getId() {
    // A missing value, or one that is not an Integer, reads as null; setId returns this for
    // chaining.
    Serializable value = getSerializable("id");
    return (value instanceof Integer) ? (Integer) value : null;
  }

  public IdArguments(@Nullable Bundle bundle) {
    super(bundle);
  }

  public IdArguments setId(@NonNull Integer id) {
    putSerializable("id", id);
    return this;
  }
}
