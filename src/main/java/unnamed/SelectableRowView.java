/*
 * Row view with a selected look and a default look. Setting a title switches the row to a colour
 * background and shows the separator. resetState restores the background the row was inflated with
 * and hides the separator.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class SelectableRowView extends BaseRowView {

    private View backgroundView;
    private View separatorView;
    private TextView titleView;
    private Drawable defaultBackground;
    private Drawable selectedBackground;

    public SelectableRowView(View root,
                             int rowId,
                             int backgroundViewId,
                             int separatorViewId,
                             int titleViewId,
                             int selectedBackgroundColor) {
        // The view ids are looked up under root. A wrong id leaves a field null, and the later
        // backgroundView.getBackground() call would then fail.
        setView(root.findViewById(rowId));
        backgroundView = root.findViewById(backgroundViewId);
        separatorView = root.findViewById(separatorViewId);
        titleView = (TextView) root.findViewById(titleViewId);

        // Captured before any state change, so resetState can always bring back the original
        // background.
        defaultBackground = backgroundView.getBackground();
        selectedBackground = new ColorDrawable(selectedBackgroundColor);
    }

    @Override
    public void resetState() {
        super.resetState();
        backgroundView.setBackground(defaultBackground);
        // A row whose visibility is GONE keeps its separator GONE. Any other visibility hides the
        // separator as INVISIBLE, so it keeps its space.
        separatorView.setVisibility(visibility == View.GONE ? View.GONE : View.INVISIBLE);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        // A title marks the row as selected. The separator then takes the row's own visibility
        // value.
        backgroundView.setBackground(selectedBackground);
        separatorView.setVisibility(visibility);
        titleView.setText(title);
    }

    public void setEnabledState(boolean enabled) {
        view.setEnabled(enabled);
        titleView.setEnabled(enabled);
    }
}
