/*
 * Declares an abstract subclass of JobHandleNode that adds no members of its own.
 */
package unnamed

abstract class JobDisposableHandle : JobHandleNode()
