package unnamed

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.button.DialogActionButton

/**
 * Returns the action button view of this dialog with the specified [which].
 * @throws IllegalStateException If the dialog does not have a buttons layout attached.
 */
fun MaterialDialog.getActionButton(which: WhichButton): DialogActionButton {
    // A null buttons layout or button array becomes IllegalStateException instead of a null
    // return.
    return view.buttonsLayout?.actionButtons?.get(which.index)
        ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
}
