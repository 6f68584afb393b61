package unnamed

import javax.inject.Inject

/**
 * Passes every call through to the injected ValueSource2 with values unchanged.
 */
class RepositoryDelegate @Inject constructor(
    private val repository: ValueSource2
) : ResultSource {
    override fun observeAll(): z21<AppUpdate> {
        return repository.getValueFlow()
    }

    override fun flowAll(): kp1<AppUpdate> {
        return repository.getValueStream()
    }

    override fun getCurrent(): AppUpdate? {
        return repository.getValue()
    }
}
