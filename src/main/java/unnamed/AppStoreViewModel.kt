/*
 * Opens the app's store listing and then navigates back; dismiss only navigates back.
 * findStoreIntent tries a market intent aimed at the Play Store's launcher component and uses the
 * web listing URL when that intent cannot be resolved.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel

class AppStoreViewModel @Inject constructor() :
    BaseMviViewModel<RatingPositiveState, AppStoreViewModel.Event>() {

    companion object {
        private const val PLAY_STORE_PACKAGE_NAME = "com.android.vending"
    }

    override fun createInitialState() = RatingPositiveState()

    override fun onLoadingCountChanged(currentLoadingCount: Int) {
    }

    fun openStore(context: Context) {
        // The store runs as a separate document task and is not kept in the back stack once the
        // user leaves it.
        val storeIntent = findStoreIntent(context).addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        context.startActivity(storeIntent)
        navigateBack()
    }

    fun dismiss() {
        navigateBack()
    }

    // Prefers the Play Store app and falls back to the web page when it cannot handle the intent
    private fun findStoreIntent(context: Context): Intent {
        val packageName = context.applicationContext.packageName
        // Drops a debug suffix so the listing is for the release package: com.example.app.debug
        // becomes com.example.app, and names without .debug pass through whole.
        val strippedPackageName = packageName.substringBefore(".debug")

        return buildMarketIntent(context, strippedPackageName)
            .takeIf(context::canResolveIntent)
            ?: buildWebIntent(strippedPackageName)
    }

    private fun buildMarketIntent(context: Context, packageName: String): Intent {
        // If the Play Store's launcher info is not found, the component is null and the intent
        // stays implicit.
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        )
            .setComponent(
                context.findLauncherInfo(PLAY_STORE_PACKAGE_NAME)?.toComponentName()
            )
    }

    private fun buildWebIntent(packageName: String): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
    }

    sealed class Event
}
