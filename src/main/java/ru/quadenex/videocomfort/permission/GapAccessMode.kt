/*
 * Two access modes, MANAGE and VIEW, with no data or behaviour attached.
 */
package ru.quadenex.videocomfort.permission

enum class GapAccessMode {
    MANAGE,
    VIEW
}
