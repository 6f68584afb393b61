/*
 * Static entry point that turns a TextView into an observable stream of text-change events.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public final class TextViewEvents {

    @CheckResult
    @NonNull
    public static EventObservable<TextChangeEvent> textChanges(@NonNull TextView view) {
        // Fails fast on a null view, before any observable is built around it.
        Preconditions.checkNotNull(view, "view == null");
        return new TextChangeEventObservable(view);
    }
}
