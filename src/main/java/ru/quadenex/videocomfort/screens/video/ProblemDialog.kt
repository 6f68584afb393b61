/*
 * Camera-problem dialog that carries a text through its arguments under the key "TEXT". The
 * positive button passes that text to the parent VideoFragment's sendCameraCommand. The negative
 * button resumes playback instead. Both choices do nothing beyond the base handling when the
 * parent is not a VideoFragment.
 */
package ru.quadenex.videocomfort.screens.video

import android.content.DialogInterface
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ui.BaseDialog
import unnamed.DialogArgsBuilder

class ProblemDialog : BaseDialog() {

    companion object {

        @JvmStatic
        fun newInstance(text: String?): ProblemDialog {
            val args = DialogArgsBuilder()
                    .setTitle(R.string.VIDEO_CAMERA_PROBLEM_DIALOG_TITLE)
                    .setMessage(R.string.VIDEO_CAMERA_PROBLEM_DIALOG_MESSAGE)
                    .setPositiveButton(R.string.VIDEO_CAMERA_PROBLEM_DIALOG_POSITIVE_BUTTON)
                    .setTheme(R.style.AppTheme_Dialog)
                    .setNegativeButton(R.string.VIDEO_CAMERA_PROBLEM_DIALOG_NEGATIVE_BUTTON)
                    .apply { putString("TEXT", text) }

            return ProblemDialog().apply { withArgs(args) }
        }
    }

    override fun onNegativeClick(dialog: DialogInterface) {
        super.onNegativeClick(dialog)
        (parentFragment as? VideoFragment)?.playerController?.play()
    }

    /**
     * The positive choice sends the stored text as a camera command and does not resume playback
     * itself.
     */
    override fun onPositiveClick(dialog: DialogInterface) {
        super.onPositiveClick(dialog)
        (parentFragment as? VideoFragment)?.sendCameraCommand(dialogArgs.getString("TEXT"))
    }
}
