package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import ru.quadenex.videocomfort.R;

/**
 * The events list's row menus, by the row's view type (EventsAdapter.getItemViewType): an event
 * (0) offers delete and bookmark, a bookmark (1) delete, edit and clip, in the order the list's
 * menu handler reads the indexes; other rows (loaders, cameras without owner rights) have none.
 */
public class EventMenuCreator implements SwipeMenuCreator {

    private final Context context;

    public EventMenuCreator(@NonNull Context context, @NonNull CameraCache cache) {
        this.context = context;
    }

    @Override
    public void create(SwipeMenu menu) {
        switch (menu.getViewType()) {
            case 0:
                menu.addMenuItem(context.getString(R.string.event_menu_delete));
                menu.addMenuItem(context.getString(R.string.event_menu_bookmark));
                break;
            case 1:
                menu.addMenuItem(context.getString(R.string.event_menu_delete));
                menu.addMenuItem(context.getString(R.string.event_menu_edit));
                menu.addMenuItem(context.getString(R.string.event_menu_clip));
                break;
            default:
                break;
        }
    }
}
