/*
 * Dialog argument builder preset to the AppTheme_Dialog style and the dialog_btn_ok text resource.
 */
package unnamed;

import ru.quadenex.videocomfort.R;

public class ThemedActivity extends DialogArgsBuilder {
    public ThemedActivity() {
        setStyleRes(R.style.AppTheme_Dialog);
        setTextRes(R.string.dialog_btn_ok);
    }
}
