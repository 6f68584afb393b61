/*
 * Marker interface that declares nothing beyond what Job2 already does.
 */
package unnamed

public interface StreamContract : Job2
