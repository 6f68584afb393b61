/*
 * Lets several show or dismiss callbacks build up on one MaterialDialog, and replays the stored
 * list from a single listener.
 */
package unnamed

import com.afollestad.materialdialogs.MaterialDialog

fun List<(MaterialDialog) -> Unit>.invokeAll(dialog: MaterialDialog) {
    forEach { it(dialog) }
}

internal fun MaterialDialog.addDismissCallback(callback: (MaterialDialog) -> Unit): MaterialDialog {
    d().add(callback)
    setOnDismissListener {
        d().invokeAll(this)
    }
    return this
}

internal fun MaterialDialog.addShowCallback(callback: (MaterialDialog) -> Unit): MaterialDialog {
    f().add(callback)
    // On a dialog that is already showing, the whole list runs at once, so earlier callbacks fire
    // again too.
    if (isShowing) {
        f().invokeAll(this)
    }

    setOnShowListener {
        f().invokeAll(this)
    }

    return this
}
