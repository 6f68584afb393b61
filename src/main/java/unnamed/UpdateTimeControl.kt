/*
 * A PtzEffect that carries the number of seconds remaining until finished.
 */
package unnamed

data class UpdateTimeControl(val secondsUntilFinished: Int) : PtzEffect
