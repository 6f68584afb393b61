/*
 * Holds one intercom row's display state as a DiffItem; data-class equality also compares name,
 * which stays private to callers.
 */
package ru.quadenex.dmh.data.repository.models

import unnamed.DiffItem

data class KeyViewIntercomItemType(
    private val name: String,
    val status: Companion.ActiveType,
    val isOnline: Boolean,
    val statusDescription: Int,
    val description: String?
) : DiffItem() {

    companion object {
        enum class ActiveType {
            ACTIVE,
            INACTIVE,
            NOT_SUPPORTED
        }
    }
}
