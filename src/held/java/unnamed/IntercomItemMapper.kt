package unnamed

import org.joda.time.format.DateTimeFormat

/**
 * Pattern gives day.month.year, a vertical bar, then 24-hour time; y prints the full year.
 */
private val dateFormatter = DateTimeFormat.forPattern("dd.MM.y | HH:mm")

fun KeyWithDevices.toIntercomItem(
    resourcesProvider: ResourcesProvider,
): KeyViewType {
    // The string is always built, but only used when the key has a date
    val keyFreePlace = resourcesProvider.getFormattedString(
        KeyStatusColors.dateTemplate,
        key.dateTime?.toString(dateFormatter).orEmpty(),
    )
        .takeIf { key.dateTime != null }
        .orEmpty()

    // A missing title or subtitle becomes an empty string.
    return KeyViewType(
        key.id,
        keyFreePlace,
        key.title.orEmpty(),
        key.subtitle.orEmpty(),
        key.state,
        devices.map { device ->
            val domainIntercom = IntercomKeyMapper.toIntercomItem(device)
            return@map domainIntercom
        },
    )
}
