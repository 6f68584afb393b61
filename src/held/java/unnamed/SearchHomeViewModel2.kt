/*
 * Declares a LockFreeQueue of SubmittedTask as its own class, constructed with false.
 */
package unnamed

class SearchHomeViewModel2 : LockFreeQueue<SubmittedTask>(false)
