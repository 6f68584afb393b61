package unnamed;

/**
 * Marks a screen that shows a camera's video and can be opened again for another camera (the
 * video screen and its "no live" screen). It has no members to override.
 */
public interface Reloadable {
}
