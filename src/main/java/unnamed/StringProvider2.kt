package unnamed

import io.reactivex.Single

interface StringProvider2 {

    /**
     * Returns the string wrapped in Single.
     */
    fun get() : Single<String>
}
