/*
 * Sticky-header list that passes swipe menu setup through to the inner list returned by
 * getListVew. It keeps no state of its own, and each setter simply forwards its argument.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.util.AttributeSet;

import ru.quadenex.videocomfort.widget.stickylistview.StickyListHeadersListView;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuListView;

import unnamed.SwipeMenuCreator;

public class SwipeStickyListView
        extends StickyListHeadersListView {

    public SwipeStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeStickyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        // The creator, the click listener and the state listener all land on that inner list, so
        // they apply to the rows it shows.
        this.getListVew().setMenuCreator(menuCreator);
    }

    public void setOnMenuItemClickListener(SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener) {
        this.getListVew().setOnMenuItemClickListener(onMenuItemClickListener);
    }

    public void setOnMenuStateChanged(SwipeMenuListView.OnMenuStateChangeListener listener) {
        this.getListVew().setOnMenuStateChangeListener(listener);
    }

}
