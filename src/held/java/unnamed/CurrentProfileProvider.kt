/*
 * Implements ProfileObserver by passing observeProfile straight through to the injected
 * repository.
 */
package unnamed

import javax.inject.Inject

class CurrentProfileProvider @Inject constructor(private val repository: ProfileRepository) :
    ProfileObserver {
    override fun observeProfile() = repository.observeProfile()
}
