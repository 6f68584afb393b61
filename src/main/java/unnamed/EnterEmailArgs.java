package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Arguments of EnterEmailDialog as the dialog reads them: the address to prefill.
 * EnterEmailArgsBuilder makes them.
 */
public class EnterEmailArgs extends DialogArgsBuilder {
    static final String EMAIL = "EMAIL";

    public EnterEmailArgs() {
        super();
    }

    public EnterEmailArgs(@Nullable Bundle bundle) {
        super(bundle);
    }

    @Nullable
    public String getEmail() {
        return getString(EMAIL);
    }
}
