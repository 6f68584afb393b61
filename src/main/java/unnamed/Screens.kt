package unnamed

/**
 * Screen markers. Written from its caller (the PTZ presets screen, `Screens.Screen`), which
 * names nothing of it but the type.
 */
interface Screens {
    interface Screen
}
