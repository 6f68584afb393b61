/*
 * Generic interface that combines rn with ElementChannel of the same element type.
 */
package unnamed

public interface x61<E> : rn, ElementChannel<E>
