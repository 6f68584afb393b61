package unnamed;

import android.widget.AbsListView;

/**
 * Tells when a list is scrolled to its first or its last row (the events list pages older and
 * newer events from there).
 */
public abstract class EdgeScrollListener implements AbsListView.OnScrollListener {

    public abstract void onTopReached();

    public abstract void onBottomReached();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount == 0) {
            return;
        }
        if (firstVisibleItem == 0) {
            onTopReached();
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            onBottomReached();
        }
    }
}
