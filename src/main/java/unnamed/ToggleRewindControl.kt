/*
 * PtzEffect carrying one flag for showing the rewind control.
 */
package unnamed

data class ToggleRewindControl(
    val show: Boolean
) : PtzEffect
