package unnamed;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

/**
 * EnterEmailDialog's arguments as AccessByEmailFragment makes them: the address input
 * (R.layout.dialog_enter_email), Invite and Cancel, and the address to prefill.
 */
public class EnterEmailArgsBuilder extends EnterEmailArgs {

    public EnterEmailArgsBuilder() {
        super();
        setTitle(R.string.share_by_email_title);
        setView(R.layout.dialog_enter_email);
        setPositiveButton(R.string.share_by_email_invite);
        setNegativeButton(R.string.profile_action_cancel);
    }

    public EnterEmailArgsBuilder withEmail(@Nullable String email) {
        putString(EMAIL, email);
        return this;
    }
}
