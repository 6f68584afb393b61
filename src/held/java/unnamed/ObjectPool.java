/*
 * Recycles objects: acquire reuses a pooled one or calls create, and release keeps at most 20 for
 * reuse, dropping any extra.
 */
package unnamed;

import java.util.Queue;

abstract class ObjectPool<T extends PooledKey> {

  private static final int MAX_POOL_SIZE = 20;

  private final Queue<T> pool = Utils.createQueue(MAX_POOL_SIZE);

  abstract T create();

  T acquire() {
    T object = this.pool.poll();
    if (object == null) {
      object = this.create();
    }
    return object;
  }

  public void release(T object) {
    if (this.pool.size() < MAX_POOL_SIZE) {
      this.pool.offer(object);
    }
  }

}
