package unnamed;

/**
 * Read-only row model. Every member is a getter and none changes state.
 */
public interface ListItem {

    int getViewType();

    int getIndex();

    int getPriority();

    ItemIcon getIcon();

    CharSequence getLabel();

    boolean isChecked();

    int getBackground();
}
