package unnamed

import ru.quadenex.videocomfort.R

/** Text colours of the intercom lists: plain text and the search highlight. */
object AppColors {
    val colorTextPrimary = R.color.gap_text_primary
    val colorAccent = R.color.gap_search_highlight
}
