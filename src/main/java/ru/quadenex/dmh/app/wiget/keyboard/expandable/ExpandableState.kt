/*
 * Four phases of the slide animation; toggle ignores both -ING phases.
 */
package ru.quadenex.dmh.app.wiget.keyboard.expandable

enum class ExpandableState {
    COLLAPSED,
    COLLAPSING,
    EXPANDED,
    EXPANDING
}
