package unnamed

import org.joda.time.format.DateTimeFormat

/**
 * Pattern gives day.month.year, a vertical bar, then 24-hour time; y prints the full year.
 */
private val dateFormatter = DateTimeFormat.forPattern("dd.MM.y | HH:mm")

fun KeyWithDevices.toIntercomItem(
    resourcesProvider: ResourceProvider2,
): KeyViewType {
    // The string is always built, but only used when the key has a date
    val keyFreePlace = resourcesProvider.getFormattedString(
        KeyStatusColors.dateTemplate,
        key.startDate?.toString(dateFormatter).orEmpty(),
    )
        .takeIf { key.startDate != null }
        .orEmpty()

    // A missing description or code becomes an empty string.
    return KeyViewType(
        key.id,
        keyFreePlace,
        key.description.orEmpty(),
        key.code.orEmpty(),
        key.idHouse,
        devices.map { device ->
            val domainIntercom = device.toIntercomItem()
            return@map domainIntercom
        },
    )
}
