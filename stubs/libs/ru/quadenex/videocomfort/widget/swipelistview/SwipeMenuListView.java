package ru.quadenex.videocomfort.widget.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import unnamed.SwipeMenu;
import unnamed.SwipeMenuCreator;

/**
 * A plain stand-in for the SwipeMenuListView library: a ListView whose
 * rows have a menu of actions made by a {@link SwipeMenuCreator} for the row's view type. The
 * library opens it by a sideways swipe of the row; here a long press on the row (or
 * {@link #smoothOpenMenu(int)}) opens it as a list dialog.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpened(int position);

        void onMenuClosed(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private OnMenuStateChangeListener menuStateChangeListener;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener((parent, view, position, id) -> smoothOpenMenu(position));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.menuStateChangeListener = listener;
    }

    /** Opens the row's menu; false when the row has no menu. */
    public boolean smoothOpenMenu(final int position) {
        ListAdapter adapter = getAdapter();
        if (menuCreator == null || adapter == null || position < 0 || position >= adapter.getCount()) {
            return false;
        }
        final SwipeMenu menu = new SwipeMenu(getContext(), adapter.getItemViewType(position));
        menuCreator.create(menu);
        if (menu.getMenuItems().isEmpty()) {
            return false;
        }
        if (menuStateChangeListener != null) {
            menuStateChangeListener.onMenuOpened(position);
        }
        new AlertDialog.Builder(getContext())
                .setItems(menu.getMenuItems().toArray(new CharSequence[0]), (dialog, index) -> {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                })
                .setOnDismissListener(dialog -> {
                    if (menuStateChangeListener != null) {
                        menuStateChangeListener.onMenuClosed(position);
                    }
                })
                .show();
        return true;
    }
}
