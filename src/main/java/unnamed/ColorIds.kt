package unnamed

import ru.quadenex.videocomfort.R

/** Colours of the key search highlight and of the hex keyboard. */
object ColorIds {
    val highlightColor = R.color.gap_search_highlight
    val textColor = R.color.gap_text_primary
    val keyboardBackground = R.color.gap_keyboard_background
    val keyboardKeyText = R.color.gap_keyboard_key_text
    val keyboardDivider = R.color.gap_keyboard_divider
}
