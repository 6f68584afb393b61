package unnamed;

/**
 * A list adapter's per-row state (EventsAdapter): whether a row is enabled and whether it is the
 * selected one.
 */
public interface ItemEnabledProvider {
    boolean isItemEnabled(int position);

    boolean isSelected(int position);
}
