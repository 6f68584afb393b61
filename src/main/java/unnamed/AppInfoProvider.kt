package unnamed

import io.reactivex.Observable

/** What the about screen shows of the app: its description, legal pages, manual and links. */
interface AppInfoProvider {
    fun getAppInfo(): Observable<Link>
}
