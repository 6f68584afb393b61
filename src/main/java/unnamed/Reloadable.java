package unnamed;

/**
 * Marks a screen that reloads its content (EventsFragment, and the video screens). No member of it
 * is called in the tree.
 */
public interface Reloadable {
}
