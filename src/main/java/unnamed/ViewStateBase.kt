package unnamed

/**
 * Abstract DiffItem subtype with no members of its own, for view states to extend.
 */
abstract class ViewStateBase : DiffItem()
