package unnamed

import ru.quadenex.videocomfort.R

/**
 * Resources of the key screens: the flat group title and key date texts, and the colours of a
 * key's status on each intercom device.
 */
object KeyStatusColors {
    /** "Flat %d" heading of a group of keys. */
    val groupTitle = R.string.gap_keys_group_title

    /** "Added %s" line of a key. */
    val dateTemplate = R.string.gap_key_date_template

    val loaded = R.color.gap_key_status_loaded
    val notRecorded = R.color.gap_key_status_not_recorded
    val pendingLoading = R.color.gap_key_status_pending
    val pendingDeleting = R.color.gap_key_status_pending
    val notSupported = R.color.gap_key_status_not_supported
}
