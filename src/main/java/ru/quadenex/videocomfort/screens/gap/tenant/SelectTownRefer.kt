/*
 * Two-value enum, PROFILE or SELF, with no fields or behavior of its own.
 */
package ru.quadenex.videocomfort.screens.gap.tenant

enum class SelectTownRefer {
    PROFILE,
    SELF
}
