package unnamed

import android.content.Context
import android.media.AudioManager

import javax.inject.Inject

/**
 * Holds the player's sound back while the user talks to a camera (push-to-talk), so the camera's
 * microphone doesn't hear it again: the media stream is muted, then unmuted.
 */
class PlayerSoundInteractor @Inject constructor(private val context: Context) : AudioInteractor {

    override fun setPttActive(active: Boolean) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
            if (active) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE, 0)
    }
}
