/*
 * Calendar dialog for a single camera that may only be open in portrait. newInstance packs the
 * camera uid, selected date and player input into calendar arguments. The orientation is checked
 * in onStart and on every configuration change, and any orientation other than portrait dismisses
 * the dialog.
 */
package ru.quadenex.videocomfort.screens.video

import android.content.res.Configuration
import org.joda.time.DateTime
import ru.quadenex.videocomfort.widget.calendar.CalendarDialog
import unnamed.CalendarArgs

class PortraitCalendarDialog : CalendarDialog() {
    companion object {
        @JvmStatic
        fun newInstance(cameraUid: String, selected: DateTime, playerInput: PlayerInput): PortraitCalendarDialog {
            // The calendar arguments take a list of camera ids, so the one uid becomes a
            // one-element list.
            val cameraIds: MutableList<String> = mutableListOf()
            cameraIds.add(cameraUid)
            val args = CalendarArgs()
                    .setCameraIds(cameraIds)
                    .setSelectedDate(selected)
                    .setPlayerInput(playerInput)
            return PortraitCalendarDialog().apply { withCalendarArgs(args) }
        }
    }

    override fun onStart() {
        super.onStart()
        updateForOrientation(resources.configuration.orientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateForOrientation(newConfig.orientation)
    }

    fun updateForOrientation(orientation: Int) {
        // Landscape and undefined orientations both count as not portrait and close the dialog.
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            // Dismissing while allowing state loss avoids the exception a normal dismiss throws
            // after the host's state has been saved.
            dismissAllowingStateLoss()
        }
    }
}
