/*
 * Context helpers for resources and permissions. The resource getters accept a null receiver and
 * return an empty value for it: null, 0 or an empty string. The permission checks ask the package
 * manager about this app's own package.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun Context?.getDrawable2(@DrawableRes res: Int): Drawable? {
    if (this == null) {
        return null
    }

    // From API 21 the Context method resolves the drawable with the context's theme. Older
    // versions use the Resources call.
    return if (Build.VERSION.SDK_INT >= 21) {
        getDrawable(res)
    } else {
        this.resources.getDrawable(res)
    }
}

fun Context?.getColor(@ColorRes res: Int): Int {
    if (this == null) {
        return 0
    }
    return ContextCompat.getColor(this, res)
}

fun Context?.getString3(@StringRes res: Int, vararg any: Any?): String {
    return this?.getString(res, *any).orEmpty()
}

fun Context?.getQuantityString2(@PluralsRes res: Int, quantity: Int, vararg args: Any): String {
    return if (this != null) {
        this.resources.getQuantityString(res, quantity, *args)
    } else {
        ""
    }
}

fun Context.hasPermission(permission: String): Boolean {
    return packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED
}

/**
 * Returns true when every given permission is granted, or when none are given.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    // Once a permission is denied, the accumulator stays false and && skips the remaining
    // hasPermission calls, although fold still walks the whole array.
    return permissions.isEmpty() || (permissions.fold(true) { a, b -> a && hasPermission(b) })
}
