/*
 * Thin wrapper over a streaming 16-bit PCM AudioTrack. Callers set channel count, sample rate and
 * timebase, then call start() to build the track with a buffer of at least 100 ms, and write()
 * feeds PCM into it. flush, start, stop and write synchronize on the instance so they do not
 * interleave. If the track cannot be created, mTrack stays null and every track operation quietly
 * does nothing.
 */
package ru.quadenex.vckit;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

class AudioTracker {

    protected static class Native {

        public static native void init();

    }

    private static final String TAG = "AudioTracker";

    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private static final int BUFFER_MIN_MS = 100;

    /**
     * Bytes per sample per channel, 2 for 16-bit PCM; every bytes-to-time conversion divides by
     * it.
     */
    private final int mSampleSize;
    private AudioTrack mTrack;
    private int mChannelCount;
    private int mSampleRate;
    private int mTimebase;
    private int mBufferSize;

    public AudioTracker() {
        mSampleSize = (AUDIO_FORMAT == AudioFormat.ENCODING_PCM_16BIT) ? 2 : 1;
    }

    public synchronized void flush() {
        if (mTrack != null) {
            mTrack.pause();
            mTrack.flush();
            mTrack.play();
        }
    }

    public void pause() {
        if (mTrack != null) {
            mTrack.pause();
        }
    }

    public void play() {
        if (mTrack != null) {
            mTrack.play();
        }
    }

    /**
     * Creates the track only when none exists, so a second call does nothing. Channel counts 8, 6,
     * 4 and 2 get the matching masks, and any other count falls back to mono.
     */
    public synchronized void start() {
        if (mTrack == null) {
            try {
                int channels;
                switch (mChannelCount) {
                    case 8:
                        channels = AudioFormat.CHANNEL_OUT_7POINT1;
                        break;
                    case 6:
                        channels = AudioFormat.CHANNEL_OUT_5POINT1;
                        break;
                    case 4:
                        channels = AudioFormat.CHANNEL_OUT_QUAD;
                        break;
                    case 2:
                        channels = AudioFormat.CHANNEL_OUT_STEREO;
                        break;
                    default:
                        channels = AudioFormat.CHANNEL_OUT_MONO;
                        break;
                }
                mBufferSize = AudioTrack.getMinBufferSize(mSampleRate, channels, AUDIO_FORMAT);
                if (mBufferSize > 0) {
                    // The platform minimum is raised to at least BUFFER_MIN_MS of audio, rounded
                    // up to a multiple of 1024 bytes, with long arithmetic so the product cannot
                    // overflow int. E.g. 48000 Hz stereo with a 3840-byte minimum is 20 ms, so the
                    // size becomes 19200, rounded up to 19456.
                    if (((1000L * mBufferSize / mSampleSize / mChannelCount) / mSampleRate) < BUFFER_MIN_MS) {
                        int minimumBufferSize = (int) ((long) BUFFER_MIN_MS * mSampleSize * mChannelCount * mSampleRate / 1000);
                        if (minimumBufferSize % 1024 != 0)
                            minimumBufferSize += 1024 - minimumBufferSize % 1024;
                        mBufferSize = minimumBufferSize;
                    }
                    mTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, channels, AUDIO_FORMAT, mBufferSize, AudioTrack.MODE_STREAM);
                    int result = mTrack.getState();
                    // A track that fails to initialize is released and dropped, leaving the object
                    // without a track.
                    if (result != AudioTrack.STATE_INITIALIZED) {
                        mTrack.release();
                        mTrack = null;
                        Log.e(TAG, String.format("Error initializing AudioTrack.getState() result = %d", result));
                    }
                } else {
                    // A non-positive minimum size means no track is created.
                    switch (mBufferSize) {
                        case AudioTrack.ERROR:
                        case AudioTrack.ERROR_BAD_VALUE:
                            break;
                        default:
                            String.format("Unknown error in AudioTrack.getMinBufferSize() result = %d", mBufferSize);
                            break;
                    }
                }
            } catch (final Exception ignore) {
                // Do nothing
            }
        }
    }

    /**
     * Pause and flush before stop so queued audio is discarded instead of played out; clearing
     * mTrack lets start build a new track.
     */
    public synchronized void stop() {
        if (mTrack != null) {
            mTrack.pause();
            mTrack.flush();
            mTrack.stop();
            mTrack.release();
            mTrack = null;
        }
    }

    public synchronized void write(final byte data[], int offset, int count) {
        // Partial writes advance offset; returns when count reaches 0, there is no track, or the
        // write fails.
        while ((mTrack != null)
                && (count > 0)) {
            final int result = mTrack.write(data, offset, count);
            switch (result) {
                case AudioTrack.ERROR_INVALID_OPERATION:
                case AudioTrack.ERROR_BAD_VALUE:
                    return;
                default:
                    // A return of 0 also ends the write, so a write that accepted no bytes is not
                    // retried.
                    if (result > 0) {
                        count -= result;
                        offset += result;
                    } else {
                        Log.e(TAG, String.format("AudioTrack.write() returns unknown error %d", result));
                        return;
                    }
                    break;
            }
        }
    }

    /**
     * Converts the buffer size in bytes to timebase units, with the long cast keeping bytes times
     * timebase from overflowing int. E.g. 19456 bytes, stereo, 48000 Hz and timebase 1000000 give
     * 101333.
     */
    public long getBufferDuration() {
        return (long) mBufferSize * mTimebase / mSampleSize / mChannelCount / mSampleRate;
    }

    public void setChannelCount(final int channelCount) {
        mChannelCount = channelCount;
    }

    public void setSampleRate(final int sampleRate) {
        mSampleRate = sampleRate;
    }

    public void setTimebase(final int timebase) {
        mTimebase = timebase;
    }

}
