/*
 * Holds what an about screen shows: app texts, document links, extra links, update data and a
 * loading flag, all defaulting to empty.
 */
package unnamed

data class AboutViewState(
        val appName: String? = null,
        val appVersion: String? = null,
        val appDescription: String? = null,
        val privacyPolicyUrl: String? = null,
        val userAgreementUrl: String? = null,
        val userManualUrl: String? = null,
        val links: List<LinkConfig.LinkInfo>? = null,
        val appUpdate: AppUpdate? = null,
        val isLoading: Boolean = false
) {
    companion object {
        /**
         * Shared instance with every field null and loading off.
         */
        val Empty = AboutViewState()
    }
}
