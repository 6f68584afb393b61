/*
 * Builds the location permission flow's two alert dialogs in the AppTheme_Dialog style; each
 * method returns a created but unshown Dialog, so callers must call show() themselves.
 */
package ru.quadenex.videocomfort.utility

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.R
import unnamed.IntentUtils

@ApplicationScope
class DialogUtils @Inject constructor(private val intentUtils: IntentUtils) {

    /**
     * JvmOverloads lets Java callers omit the callbacks, which default to no-ops; the accept
     * button opens the app settings through the injected IntentUtils.
     */
    @JvmOverloads
    fun onGeoForeverDenied(
        context: Context,
        onDismiss: () -> Unit = {},
        onCancel: () -> Unit = {}
    ): Dialog {
        return AlertDialog.Builder(
            context,
            R.style.AppTheme_Dialog
        )
            .setMessage(R.string.permissions_geo_forever_denied)
            .setOnCancelListener { onCancel() }
            .setOnDismissListener { onDismiss() }
            .setPositiveButton(R.string.common_accept) { _, _ ->
                intentUtils.openAppSettings(context)
            }
            .create()
    }

    /**
     * No cancel listener is set, so a back press or outside tap closes the dialog without calling
     * either callback.
     */
    fun permissionRationaleDialog(
        context: Context,
        onAccept: () -> Unit,
        onDeny: () -> Unit
    ): Dialog {
        return AlertDialog.Builder(
            context,
            R.style.AppTheme_Dialog
        )
            .setMessage(R.string.permissions_rationale_message)
            .setPositiveButton(R.string.permissions_rationale_allow) { _, _ ->
                onAccept()
            }
            .setNegativeButton(R.string.permissions_rationale_denied) { _, _ ->
                onDeny()
            }
            .create()
    }
}
