/*
 * A sealed node base that extends BaseNode and implements NodeMarker.
 */
package unnamed

sealed class SealedBaseNode : BaseNode(), NodeMarker
