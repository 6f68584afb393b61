/*
 * Non-cancellable no-network dialog for the video screen with two choices. The positive button
 * resumes playback through the parent VideoFragment's player controller. The negative button
 * finishes the hosting activity. Either way the base dialog's click handling runs first.
 */
package ru.quadenex.videocomfort.screens.video

import android.content.DialogInterface
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ui.BaseDialog
import unnamed.DialogArgsBuilder

class NoNetworkDialog : BaseDialog() {
    companion object {
        @JvmStatic
        fun newInstance(): NoNetworkDialog {
            val args = DialogArgsBuilder()
                    .setTitle(R.string.VIDEO_NO_NETWORK_DIALOG_TITLE)
                    .setMessage(R.string.VIDEO_NO_NETWORK_DIALOG)
                    .setPositiveButton(R.string.VIDEO_NO_NETWORK_DIALOG_POSETIVE_BUTTON)
                    .setTheme(R.style.AppTheme_Dialog)
                    .setNegativeButton(R.string.VIDEO_NO_NETWORK_DIALOG_NEGATIVE_BUTTON)
            return NoNetworkDialog().apply {
                // With cancelling off, back presses and outside taps cannot dismiss the dialog, so
                // the user must pick one of the two buttons.
                isCancelable = false
                withArgs(args)
            }
        }
    }

    override fun onNegativeClick(dialog: DialogInterface) {
        super.onNegativeClick(dialog)
        // This closes the whole activity, not only the dialog.
        activity?.finish()
    }

    override fun onPositiveClick(dialog: DialogInterface) {
        super.onPositiveClick(dialog)
        (parentFragment as? VideoFragment)?.playerController?.play()
    }
}
