package unnamed;

/**
 * Marks a screen that shows a camera's video and can be opened again for another camera (the
 * video screen and its "no live" screen). Written from its implementers: they override nothing
 * of it.
 */
public interface Reloadable {
}
