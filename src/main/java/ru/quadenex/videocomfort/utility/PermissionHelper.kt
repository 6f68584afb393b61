/*
 * Requests location access for a FragmentActivity and reports the outcome through optional
 * callbacks. If any location permission is missing, a rationale dialog comes first, and only its
 * allow button starts the system request. A result counts only when both foreground permissions
 * are in its list. On API 30+ background location follows as a separate second request.
 */
package ru.quadenex.videocomfort.utility

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import unnamed.PermissionRequester
import unnamed.VoidAction
import unnamed.hasPermissions

object PermissionHelper {

    @JvmStatic
    fun foregroundGeoPermissions(): Array<String> = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ).toTypedArray()

    /**
     * Holds coarse and fine location, plus background location on API 29 and up: three entries on
     * API 29, two on API 28.
     */
    private fun allGeoPermissions() =
        mutableListOf<String>().apply {
            addAll(foregroundGeoPermissions())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }.toTypedArray()

    /**
     * Counts background location too, so on API 30 with only foreground access granted this is
     * false and the rationale dialog shows again.
     */
    fun hasGeoPermissions(context: Context): Boolean {
        val permissions = allGeoPermissions()
        return context.hasPermissions(*permissions)
    }

    @JvmStatic
    @JvmOverloads
    fun requestGeoRulesPermissions(
        activity: FragmentActivity,
        dialogUtils: DialogUtils,
        onAccepted: VoidAction? = null,
        onDenied: VoidAction? = null,
        onForeverDenied: VoidAction? = null,
        onForeverDeniedDialogClose: VoidAction? = null,
    ) {
        val inAppGeoPermissions = foregroundGeoPermissions().asList()
        // On API 30+ background location is requested separately, after foreground access is granted
        val allNeededGeoPermissions = if (android.os.Build.VERSION.SDK_INT >= 30) {
            allGeoPermissions().filterNot { it == Manifest.permission.ACCESS_BACKGROUND_LOCATION }.toTypedArray()
        } else {
            // On API 29 this includes background location in the same request as the foreground
            // ones.
            allGeoPermissions()
        }

        fun request() {
            PermissionRequester.withActivity(activity)
                .permissions(*allNeededGeoPermissions)
                .withLambdaCallback { accepted ->
                    if (accepted.containsAll(inAppGeoPermissions)) {
                        // On API 29 background location was already in the first request, so this
                        // second step runs only on API 30+ and only while it is still missing.
                        if (Build.VERSION.SDK_INT >= 30 && !activity.hasPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            // Posting to the main looper starts the second request after the
                            // current result callback has returned.
                            Handler(Looper.getMainLooper()).post {
                                PermissionRequester.withActivity(activity)
                                    .permissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                    .withLambdaCallback { onAccepted?.invoke() }
                                    .onDeniedWithLambda { onAccepted?.invoke() } // it's ok, we don't show dialog
                                    .onForeverDeniedWithLambda { onAccepted?.invoke() } // it's ok, we don't show dialog
                                    .request()
                            }
                        } else {
                            onAccepted?.invoke()
                        }
                    }
                }
                .onDeniedWithLambda { denied ->
                    if (denied.containsAll(inAppGeoPermissions)) {
                        onDenied?.invoke()
                    }
                }
                .onForeverDeniedWithLambda { foreverDenied ->
                    if (foreverDenied.containsAll(inAppGeoPermissions)) {
                        onForeverDenied?.invoke()
                    }
                    // The settings dialog shows on every forever-denied result, even when
                    // onForeverDenied was skipped because a foreground permission is not in the
                    // list.
                    dialogUtils.onGeoForeverDenied(
                        activity,
                        onDismiss = { onForeverDeniedDialogClose?.invoke() },
                        onCancel = { onForeverDeniedDialogClose?.invoke() }
                    ).show()
                }
                .request()
        }

        // Declining the rationale calls onDenied without any system request; when everything is
        // already held, the request runs without the rationale.
        if (!hasGeoPermissions(activity)) {
            dialogUtils.permissionRationaleDialog(
                activity,
                { request() },
                { onDenied?.invoke() }
            ).show()
        } else {
            request()
        }
    }
}
