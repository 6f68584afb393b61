package ru.quadenex.videocomfort.screens.video

import android.content.DialogInterface
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ui.BaseDialog
import unnamed.DialogDataBuilder

class ProblemDialog : BaseDialog() {

    companion object {

        @JvmStatic
        fun newInstance(text: String?): ProblemDialog {
            val args = DialogDataBuilder()
                    .title(R.string.VIDEO_CAMERA_PROBLEM_DIALOG_TITLE)
                    .message(R.string.VIDEO_CAMERA_PROBLEM_DIALOG_MESSAGE)
                    .positiveButton(R.string.VIDEO_CAMERA_PROBLEM_DIALOG_POSITIVE_BUTTON)
                    .theme(R.style.AppTheme_Dialog)
                    .negativeButton(R.string.VIDEO_CAMERA_PROBLEM_DIALOG_NEGATIVE_BUTTON)
                    .apply { putString("TEXT", text) }

            return ProblemDialog().apply { withArgs(args) }
        }
    }

    /**
     * Negative button resumes playback without sending anything.
     */
    override fun onNegativeClick(dialog: DialogInterface) {
        super.onNegativeClick(dialog)
        (parentFragment as? VideoFragment)?.playerController?.play()
    }

    /**
     * Sends the stored text as a camera command; it is null if newInstance got null.
     */
    override fun onPositiveClick(dialog: DialogInterface) {
        super.onPositiveClick(dialog)
        (parentFragment as? VideoFragment)?.sendCameraCommand(dialogArgs.getString("TEXT"))
    }
}
