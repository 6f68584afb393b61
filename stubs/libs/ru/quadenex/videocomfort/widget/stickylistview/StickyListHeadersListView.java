package ru.quadenex.videocomfort.widget.stickylistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuListView;

import unnamed.CustomListAdapter;

/**
 * A plain stand-in for the StickyListHeadersListView library: a list
 * whose rows are grouped by the adapter's header ids, with the group's header view shown above the
 * first row of each group (the library also pins the current group's header at the top; this one
 * does not). The list inside is a {@link SwipeMenuListView} ({@link #getListVew()}).
 */
public class StickyListHeadersListView extends FrameLayout {

    private final SwipeMenuListView list;

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        list = new SwipeMenuListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SwipeMenuListView getListVew() {
        return list;
    }

    public void setAdapter(CustomListAdapter adapter) {
        list.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    /** The library's choice of drawing rows under the pinned header; no header is pinned here. */
    public void setDrawingListUnderStickyHeader(boolean drawingListUnderStickyHeader) {
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        list.setOnScrollListener(listener);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        list.setOnTouchListener(listener);
    }

    public int getFirstVisiblePosition() {
        return list.getFirstVisiblePosition();
    }

    public int getLastVisiblePosition() {
        return list.getLastVisiblePosition();
    }

    public void setSelection(int position) {
        list.setSelection(position);
    }

    /** The adapter's rows at the same positions, each below its group's header where a group starts. */
    private static class HeaderAdapter extends BaseAdapter {
        private final CustomListAdapter delegate;

        HeaderAdapter(CustomListAdapter delegate) {
            this.delegate = delegate;
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return delegate.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return delegate.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return delegate.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return delegate.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            if (position == 0 || delegate.getHeaderId(position) != delegate.getHeaderId(position - 1)) {
                row.addView(delegate.getHeaderView(position, null, row));
            }
            row.addView(delegate.getView(position, null, row));
            return row;
        }
    }
}
