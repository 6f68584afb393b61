/*
 * Supplies one fixed Link describing the app: an agreement title taken from the resource provider,
 * together with two constant web addresses.
 */
package unnamed

import io.reactivex.Observable
import javax.inject.Inject
import ru.quadenex.videocomfort.R

class AppInfoRepository @Inject constructor(
    private val resources: ResourceProvider
) : AppInfoProvider {
    /**
     * Observable.just emits this one value and then completes, and the title string is read when
     * getAppInfo is called, not when a subscriber arrives.
     */
    override fun getAppInfo(): Observable<Link> =
        Observable.just(
            Link(
                resources.getString(R.string.title_agreement),
                "https://site.example/legal",
                instructionsUrl = "https://help.site.example/android/"
            )
        )
}
