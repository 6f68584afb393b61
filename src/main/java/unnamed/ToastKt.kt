/*
 * Shows a string resource as a short toast, and shows nothing for a null context; Java calls it as
 * ToastKt.showToast.
 */
@file:JvmName("ToastKt")

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun showToast(context: Context?, @StringRes text: Int) {
    context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
}
