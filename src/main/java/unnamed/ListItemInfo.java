/*
 * A list entry exposing its position, title and count.
 */
package unnamed;

public interface ListItemInfo {
    int getIndex();

    String getTitle();

    int getCount();
}
