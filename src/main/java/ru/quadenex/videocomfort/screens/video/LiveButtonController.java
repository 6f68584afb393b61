/*
 * Controls a live button: a click dispatches the current time with the LIVE_MODE action and LIVE
 * flag through the notifier, and the button is enabled only when the caller shows it and live
 * viewing was allowed at construction. bind must run before the other methods, since each one uses
 * the bound view.
 */
package ru.quadenex.videocomfort.screens.video;

import android.view.View;

import org.joda.time.DateTime;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.ActionFlag;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.PositionAction;

public class LiveButtonController {
    private EventNotifier notifier;

    private View view;
    private final boolean liveEnabled;

    public LiveButtonController(EventNotifier notifier, boolean liveEnabled) {
        this.notifier = notifier;
        this.liveEnabled = liveEnabled;
    }

    public void bind(View parent, int resId) {
        this.view = parent.findViewById(resId);
        view.setOnClickListener(this::onLiveClick);
    }

    private void onLiveClick(View v) {
        notifier.dispatch(DateTime.now(), PositionAction.LIVE_MODE, ActionFlag.LIVE);
    }

    public boolean isEnabled() {
        return view.isEnabled();
    }

    public void setShown(boolean shown) {
        // liveEnabled is fixed at construction, so when it is false, setShown(true) still leaves
        // the button disabled.
        ViewUtils.setViewsEnabled(shown && liveEnabled, view);
    }

    public void setVisibility(int visibility) {
        this.view.setVisibility(visibility);
    }

    public void setVisible(boolean visible) {
        // Hidden here means INVISIBLE, so the button keeps its layout space; setVisibility lets
        // callers pass GONE instead.
        this.view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
