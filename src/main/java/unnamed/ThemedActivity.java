package unnamed;

public class ThemedActivity extends DialogArgsBuilder {
    /**
     * Raw resource ids that stay valid only while the app's resources are unchanged.
     */
    public ThemedActivity() {
        setStyleRes(2131951922);
        setTextRes(2131886414);
    }
}
