package unnamed

/**
 * Screen markers (the PTZ presets screen is a `Screens.Screen`).
 */
interface Screens {
    interface Screen
}
