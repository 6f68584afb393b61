package unnamed

import android.content.Intent
import android.net.Uri

/**
 * Returns the data URI only for ACTION_VIEW intents in CATEGORY_BROWSABLE, otherwise null.
 */
fun Intent.getBrowsableUri(): Uri? {
    return data?.takeIf { action == Intent.ACTION_VIEW }
        ?.takeIf { categories?.contains(Intent.CATEGORY_BROWSABLE) == true }
}
