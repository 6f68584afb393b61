/*
 * Tracks a released flag and throws IllegalStateException from checkNotReleased once that flag is
 * true.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {
  @NonNull
  public static ReleaseGuard create() {
    return new Impl();
  }

  /**
   * The private constructor keeps subclasses inside this class, so instances come from create().
   */
  private ReleaseGuard() { }

  abstract void setReleased(boolean released);
  public abstract void checkNotReleased();

  private static class Impl extends ReleaseGuard {
    /**
     * volatile so a release set on one thread is seen by checkNotReleased on another.
     */
    private volatile boolean released;

    Impl() { }

    @Override
    public void setReleased(boolean released) {
      this.released = released;
    }

    @Override
    public void checkNotReleased() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
