/*
 * Lists three screen identifiers: profile, tenant and keys fragment.
 */
package ru.quadenex.videocomfort.navigation

enum class ScreenRefer {
    PROFILE,
    TENANT,
    KEYS_FRAGMENT,
}
