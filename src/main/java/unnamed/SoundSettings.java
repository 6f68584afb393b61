package unnamed;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

/**
 * Whether the snapshot flash (BlinkView) may click: the device's own sound settings decide.
 */
public final class SoundSettings {
    private SoundSettings() {
    }

    /** Silent or vibrate ringer mode. */
    public static boolean isMuted(@NonNull Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio != null && audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    /** System sounds (the stream camera clicks play on) are not turned all the way down. */
    public static boolean isShutterSoundEnabled(@NonNull Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio != null && audio.getStreamVolume(AudioManager.STREAM_SYSTEM) > 0;
    }
}
