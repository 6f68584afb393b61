/*
 * Error dialog titled with the given string resource. Its positive button resumes playback through
 * the parent VideoFragment's player controller, and it does nothing if the parent is another
 * fragment or the controller is null.
 */
package ru.quadenex.videocomfort.screens.video

import android.content.DialogInterface
import androidx.annotation.StringRes
import ru.quadenex.videocomfort.ui.BaseDialog
import unnamed.DialogArgsBuilder

class ErrorDialog : BaseDialog() {

    companion object {

        @JvmStatic
        fun newInstance(@StringRes message: Int): ErrorDialog {
            val args = DialogArgsBuilder()
                    .setTitle(message)
            return ErrorDialog().apply { withArgs(args) }
        }
    }

    override fun onPositiveClick(dialog: DialogInterface) {
        super.onPositiveClick(dialog)
        (parentFragment as? VideoFragment)?.playerController?.play()
    }
}
