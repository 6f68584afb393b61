package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.activity.main.MainActivity;

/**
 * Starts the app over (MainActivity in a new task) after the session was cleared, so the launch
 * flow shows the screen for no session (ChangePasswordFragment, after a password change).
 */
public final class SessionRestarter {
    private SessionRestarter() {
    }

    public static void restart(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
