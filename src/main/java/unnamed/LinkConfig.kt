package unnamed

/** Links the about screen lists as buttons (AboutFragment). */
object LinkConfig {
    data class LinkInfo(val title: String, val url: String)
}
