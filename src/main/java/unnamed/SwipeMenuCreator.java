package unnamed;

/**
 * Fills a row's swipe menu (as the SwipeMenuListView library's SwipeMenuCreator).
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
