package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions of one list row's swipe menu (as the SwipeMenuListView library's SwipeMenu): titles
 * in menu order, for the row's view type.
 */
public class SwipeMenu {

    private final Context context;
    private final int viewType;
    private final List<CharSequence> menuItems = new ArrayList<>();

    public SwipeMenu(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    public Context getContext() {
        return context;
    }

    public int getViewType() {
        return viewType;
    }

    public void addMenuItem(CharSequence title) {
        menuItems.add(title);
    }

    public List<CharSequence> getMenuItems() {
        return menuItems;
    }
}
