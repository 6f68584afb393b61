package ru.quadenex.videocomfort.screens.video

import android.content.DialogInterface
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ui.BaseDialog
import unnamed.DialogDataBuilder

class NoNetworkDialog : BaseDialog() {
    companion object {
        @JvmStatic
        fun newInstance(): NoNetworkDialog {
            val args = DialogDataBuilder()
                    .title(R.string.VIDEO_NO_NETWORK_DIALOG_TITLE)
                    .message(R.string.VIDEO_NO_NETWORK_DIALOG)
                    .positiveButton(R.string.VIDEO_NO_NETWORK_DIALOG_POSETIVE_BUTTON)
                    .theme(R.style.AppTheme_Dialog)
                    .negativeButton(R.string.VIDEO_NO_NETWORK_DIALOG_NEGATIVE_BUTTON)
            return NoNetworkDialog().apply {
                // Not cancelable, so the user must pick: retry playback or leave the screen.
                isCancelable = false
                withArgs(args)
            }
        }
    }

    override fun onNegativeClick(dialog: DialogInterface) {
        super.onNegativeClick(dialog)
        // Negative button finishes the whole host activity, not just the dialog.
        activity?.finish()
    }

    /**
     * Retry resumes playback only when the parent is a VideoFragment.
     */
    override fun onPositiveClick(dialog: DialogInterface) {
        super.onPositiveClick(dialog)
        (parentFragment as? VideoFragment)?.playerController?.play()
    }
}
