/*
 * Maps a flavor name string to its enum constant; fromFlavorName throws IllegalStateException for
 * any unlisted name.
 */
package ru.quadenex.videocomfort.config

enum class FlavorType(val flavorName: String) {
    RT("rt"),
    WHITELABEL("whitelabel");

    companion object {
        fun fromFlavorName(flavor: String) = values().firstOrNull { it.flavorName == flavor }
                ?: throw IllegalStateException("Unknown flavor!")
    }
}
