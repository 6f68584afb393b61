/*
 * Groups values under pooled keys and keeps the groups in a circular doubly linked list around a
 * sentinel head, ordered by use. get moves a group to the front, put places a new group at the
 * back, and removeLast takes values from the back. The HashMap finds a key's list entry, and each
 * entry holds its values as a stack. When the caller passes a key equal to one already stored,
 * that key is released, so only the key held by the entry is kept.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GroupedLinkedMap<K extends PooledKey, V> {
  private final LinkedEntry<K, V> head = new LinkedEntry<>();
  private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

  private void makeHead(LinkedEntry<K, V> entry) {
    // A new entry points to itself, so unlinking it changes nothing; an existing entry is first
    // detached from its old position.
    unlink(entry);

    entry.prev = head;
    entry.next = head.next;
    link(entry);
  }

  private void makeTail(LinkedEntry<K, V> entry) {
    unlink(entry);

    entry.prev = head.prev;
    entry.next = head;
    link(entry);
  }

  private static <K, V> void unlink(LinkedEntry<K, V> entry) {
    LinkedEntry<K, V> prev = entry.prev;
    LinkedEntry<K, V> next = entry.next;
    prev.next = next;
    next.prev = prev;
  }

  private static <K, V> void link(LinkedEntry<K, V> entry) {
    entry.next.prev = entry;
    entry.prev.next = entry;
  }

  @Nullable
  public V get(K key) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    // An unknown key still gets an empty group at the front, so this call returns null but the key
    // stays until removeLast drops its group.
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      // The entry already holds an equal key, so the caller's key object is released instead of
      // stored.
      key.release();
    }

    makeHead(entry);
    return entry.pop();
  }

  public void put(K key, V value) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      makeTail(entry);
      keyToEntry.put(key, entry);
    } else {
      key.release();
    }

    entry.add(value);
  }

  @Nullable
  public V removeLast() {
    // Walks from the least recently used end, dropping empty groups on the way and releasing their
    // keys. Example: front group A with two values and back group B empty gives B removed, then
    // A's last-added value returned.
    LinkedEntry<K, V> last = head.prev;

    while (!last.equals(head)) {
      V removed = last.pop();
      if (removed != null) {
        return removed;
      } else {
        unlink(last);
        keyToEntry.remove(last.key);

        PooledKey key = last.key;
        key.release();
      }

      last = last.prev;
    }

    return null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("GroupedLinkedMap( ");
    boolean hadAtLeastOneItem = false;
    LinkedEntry<K, V> current = head.next;
    while (!current.equals(head)) {
      hadAtLeastOneItem = true;
      sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");

      current = current.next;
    }
    if (hadAtLeastOneItem) {
      // Removes the trailing comma and space after the last group.
      sb.delete(sb.length() - 2, sb.length());
    }
    return sb.append(" )").toString();
  }

  private static class LinkedEntry<K, V> {
    final K key;
    @Nullable private List<V> values;
    LinkedEntry<K, V> next;
    LinkedEntry<K, V> prev;

    LinkedEntry() {
      this(null);
    }

    LinkedEntry(K key) {
      next = prev = this;
      this.key = key;
    }

    @Nullable
    public V pop() {
      final int valueCount = size();
      return valueCount > 0 ? values.remove(valueCount - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }
  }
}
