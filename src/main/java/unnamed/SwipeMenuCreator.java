package unnamed;

/**
 * Fills a row's swipe menu (the SwipeMenuListView library's SwipeMenuCreator, not in the tree).
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
