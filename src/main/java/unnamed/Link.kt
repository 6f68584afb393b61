package unnamed

/**
 * The app's information for the about screen (AppInfoRepository): description, user agreement,
 * privacy policy, user manual (instructions) and further links.
 */
data class Link(
    val description: String?,
    val userAgreementUrl: String?,
    val privacyPolicyUrl: String? = null,
    val instructionsUrl: String? = null,
    val links: List<LinkConfig.LinkInfo>? = null
)
