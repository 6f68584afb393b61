/*
 * Gives the checkbox prompt from the dialog's buttons layout, and throws IllegalStateException
 * when the dialog has no buttons layout.
 */
package unnamed

import android.widget.CheckBox
import androidx.annotation.CheckResult
import com.afollestad.materialdialogs.MaterialDialog

@get:CheckResult
public val MaterialDialog.checkBoxPrompt: CheckBox
    get() = view.buttonsLayout?.checkBoxPrompt
        ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
