/*
 * An empty BaseViewAnimator that passes null to its base constructor.
 */
package unnamed

class DefaultViewState  protected constructor() : BaseViewAnimator(null) {}
