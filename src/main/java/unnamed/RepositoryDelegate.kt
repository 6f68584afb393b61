/*
 * Adapts an AppUpdate ValueSource2 to ResultSource by returning its streams directly; current
 * reads the source's present value, which may be null.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class RepositoryDelegate @Inject constructor(
    private val repository: ValueSource2<AppUpdate>
) : ResultSource {
    override fun observeAll(): Observable<AppUpdate> {
        return repository.valueFlow
    }

    override fun flowAll(): Single<AppUpdate> {
        return repository.valueStream
    }

    override val current: AppUpdate?
        get() = repository.getValue()
}
