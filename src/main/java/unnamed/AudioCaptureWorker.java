/*
 * Captures mono 16-bit microphone audio at 16000 Hz, boosts and soft-clips each sample, encodes it
 * to AAC and hands each encoded frame, behind a 7-byte header, to a Listener. start2 first calls
 * listener.onStart, then creates and starts the recorder, then creates, configures and starts the
 * encoder. From Lollipop on, the encoder's callbacks move the data; on earlier versions,
 * runDrainLoop polls the encoder on its own thread. stop only releases the recorder, so readPcm
 * returns 0 and an end-of-stream buffer is queued. Once the encoder emits that end-of-stream,
 * finishStream releases the encoder and notifies the listener.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public class AudioCaptureWorker {

  private static final int[] SAMPLE_RATES = new int[]{
      96000, 88200, 64000, 48000,
      44100, 32000, 24000, 22050,
      16000, 12000, 11025, 8000,
      7350
  };

  /**
   * SAMPLE_RATES[8] is 16000; the recorder, the encoder format and the timestamp arithmetic all
   * use this one rate.
   */
  private static final int SAMPLE_RATE = SAMPLE_RATES[8];

  private NoiseSuppressor noiseSuppressor;

  private AcousticEchoCanceler echoCanceler;

  private MediaCodec encoder;

  private AudioRecord audioRecord;

  /**
   * Guards audioRecord. readPcm holds this lock while reading and releaseRecorder holds it while
   * releasing, so a read never overlaps the release.
   */
  private final Object recorderLock = new Object();

  private Listener listener;

  /**
   * Set once the end-of-stream input buffer has been queued in callback mode. After that, later
   * input buffers are ignored and the flag is never queued twice. start2 clears it.
   */
  private boolean inputEnded;

  /**
   * Set by stop and checked right after the recorder starts, so a stop that arrives during start2
   * still releases the new recorder.
   */
  private boolean stopRequested;

  private boolean stopped;

  public final String tag = "PTT.AudioCaptureWorker";

  /**
   * Presentation time in microseconds for the next input buffer; it advances by the play time of
   * each queued PCM chunk.
   */
  private long presentationTimeUs = 0;

  AudioCaptureWorker(Listener listener) {
    this.listener = listener;
  }

  /**
   * encoder is null when createEncoder failed, and the stream is then finished without starting
   * it. The Lollipop callback path needs no thread.
   */
  private void startEncoder() {
    if (encoder == null) {
      releaseRecorder();
      finishStream();
      return;
    }
    encoder.start();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
      new Thread(() -> runDrainLoop()).start();
  }

  private void startRecording() {
    // A recorder that failed to initialize is released at once. audioRecord is then null, so
    // readPcm returns 0 and the encoder gets end-of-stream on its first input buffer.
    if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
      releaseRecorder();
    } else
      audioRecord.startRecording();

    // maybe stop() was called during initialization
    if (stopRequested) releaseRecorder();
  }

  private void releaseEncoder() {
    // The null check lets this run again after the encoder has been released or was never created.
    if (encoder != null) {
      encoder.stop();
      encoder.release();
      encoder = null;
    }
  }

  private void releaseRecorder() {
    synchronized (recorderLock) {
      if (audioRecord != null) {
        // stop is only called on an initialized recorder; an uninitialized one is just released.
        // Nulling the field inside the lock is what isRecorderReleased sees.
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED)
          audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
      }
    }

    if (echoCanceler != null) {
      echoCanceler.release();
      echoCanceler = null;
    }

    if (noiseSuppressor != null) {
      noiseSuppressor.release();
      noiseSuppressor = null;
    }
  }

  // Boosts a 16-bit sample and soft-clips it with a cubic curve.
  private static short softClip(short unclipped, double boost) {
    // Clamping before the curve keeps loud boosted samples at the flat end instead of letting the
    // cubic turn back down past x = 1.
    double x = Math.max(-1.0, Math.min(1.0, unclipped * boost / Short.MAX_VALUE));
    // The slope is 1.5 at zero and the curve reaches exactly ±1 at x = ±1. For example, 16384
    // boosted by 1.3 gives x ≈ 0.650 and y ≈ 0.838, which is returned as about 27449.
    double y = 3.0 / 2.0 * x - 1.0 / 2.0 * x * x * x;
    if (y > 1)
      y = 1;
    if (y < -1)
      y = -1;
    return (short) (y * Short.MAX_VALUE);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void setEncoderCallback() {
    encoder.setCallback(new MediaCodec.Callback() {
      @Override
      public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
        // A codec error finishes the stream the same way end-of-stream output does.
        finishStream();
      }

      @Override
      public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
        // After end-of-stream has been queued, further input buffers are left unqueued.
        if (inputEnded)
          return;
        ByteBuffer buf = codec.getInputBuffer(index);
        if (buf == null)
          return;
        buf.clear();
        int length = readPcm(buf);
        long when = getTimestamp();
        // Zero bytes while still recording queues an empty buffer and keeps the stream open. Zero
        // bytes from a released or stopped recorder, or a negative read result, ends input
        // instead.
        if (length >= 0 && (length != 0 || !isRecorderReleased())) {
          advanceTimestampBy(length);
          codec.queueInputBuffer(index, 0, length, when, 0);
        } else
          if (!inputEnded) {
            inputEnded = true;
            codec.queueInputBuffer(
                index,
                0,
                0,
                when,
                MediaCodec.BUFFER_FLAG_END_OF_STREAM
            );
          }
      }

      @Override
      public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
        // Codec configuration data is not emitted; only encoded frames reach the listener.
        boolean configured = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
        if (!configured && info.size > 0) {
          ByteBuffer buf = codec.getOutputBuffer(index);
          if (buf != null) {
            emitFrame(buf, info.offset, info.size);
            buf.clear();
          }
        }
        // The output buffer goes back to the codec before finishStream stops and releases the
        // encoder.
        codec.releaseOutputBuffer(index, false);
        if (0 != (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
          finishStream();
        }
      }

      @Override
      public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {

      }

    });
  }

  private long getTimestamp() {
    return presentationTimeUs;
  }

  private void advanceTimestampBy(int bytes) {
    // Each 16-bit mono sample is 2 bytes. So 2048 bytes are 1024 samples, and 1024 / 16000 s gives
    // 64000 µs.
    presentationTimeUs += bytes / 2.f / SAMPLE_RATE * 1e6f;
  }

  private boolean isRecorderReleased() {
    synchronized (recorderLock) {
      // A recorder in the stopped state counts as released, so once stop has run, readPcm returns
      // 0 and input ends.
      return audioRecord == null ||
             audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED;
    }

  }

  /**
   * An exception ends the drain thread through finishStream.
   */
  private void runDrainLoop() {
    try {
      drainEncoder();
    } catch (Exception ignored) {
      // Releasing the recorder as well leaves nothing capturing once this thread exits.
      releaseRecorder();
      finishStream();
    }
  }

  private void writeAdtsHeader(byte[] header, int packetLen) {
    // these are magic header bytes
    header[0] = (byte) 0xFF;
    header[1] = (byte) 0xF9;
    header[2] = (byte) 0x60;
    // The packet length, header included, is split across three bytes: bits 11 and up go into byte
    // 3, bits 3 to 10 into byte 4, and bits 0 to 2 into the top of byte 5. For 263 bytes this
    // writes 0x40, 0x20 and 0xFF.
    header[3] = (byte) (0x40 + (packetLen >> 11));
    header[4] = (byte) ((packetLen & 0x7FF) >> 3);
    header[5] = (byte) (((packetLen & 7) << 5) + 31);
    header[6] = (byte) 0xFC;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void drainEncoder() {
    // In this path the buffer arrays are indexed by the numbers that the dequeue calls return.
    ByteBuffer[] inputs = encoder.getInputBuffers();
    ByteBuffer[] outputs = encoder.getOutputBuffers();
    int outputIndex;
    boolean done = false;
    while (true) {
      if (!done) {
        // A timeout of 0 polls for an input slot without blocking, so output keeps draining while
        // no slot is free.
        int inputIndex = encoder.dequeueInputBuffer(0);
        if (inputIndex >= 0) {
          ByteBuffer buf = inputs[inputIndex];
          buf.clear();
          int length = readPcm(buf);
          long when = getTimestamp();
          // Same end-of-input rule as the callback path. done stops further input while output
          // keeps draining until the end-of-stream frame.
          if (length < 0 || (length == 0 && isRecorderReleased())) {
            encoder.queueInputBuffer(
                inputIndex, 0, 0, when, MediaCodec.BUFFER_FLAG_END_OF_STREAM
            );
            done = true;
          } else {
            advanceTimestampBy(length);
            encoder.queueInputBuffer(inputIndex, 0, length, when, 0);
          }
        }
      }
      MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
      // Waits up to 100000 µs, that is 100 ms, for output before polling input again.
      outputIndex = encoder.dequeueOutputBuffer(info, 100000);
      if (outputIndex >= 0) {
        boolean configured = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
        if (!configured && info.size > 0) {
          ByteBuffer buf = outputs[outputIndex];
          emitFrame(buf, info.offset, info.size);
          buf.clear();
        }
        encoder.releaseOutputBuffer(outputIndex, false);
        // This is the loop's only exit, apart from an exception caught in runDrainLoop.
        if (0 != (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
          finishStream();
          return;
        }
      } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
        // The output buffer array is fetched again when the codec reports that it changed.
        outputs = encoder.getOutputBuffers();
      }
    }
  }

  private void finishStream() {
    // onStopping is delivered before the encoder is stopped and onStopped after it; both run under
    // the worker's monitor, like onFrame.
    synchronized (this) {
      if (listener != null)
        listener.onStopping();
    }
    releaseEncoder();
    stopped = true;
    stopRequested = false;
    synchronized (this) {
      if (listener != null)
        listener.onStopped();
    }
  }

  private void emitFrame(ByteBuffer buf, int offset, int size) {
    // The 7 extra bytes hold the header. For a 256-byte encoded frame, the listener gets 263
    // bytes.
    int totalSize = size + 7;
    // position and limit mark exactly the frame's bytes, which get then copies in after the
    // header.
    buf.position(offset);
    buf.limit(offset + size);
    byte[] chunk = new byte[totalSize];
    writeAdtsHeader(chunk, totalSize);
    buf.get(chunk, 7, size);
    synchronized (this) {
      if (listener != null) {
        listener.onFrame(chunk);
      }
    }
  }

  private int readPcm(ByteBuffer buf) {
    int limit = buf.limit();
    // Reads at most the buffer's limit; callers clear the buffer first, so this is its full
    // capacity.
    byte[] bytes = new byte[limit];
    int len;
    synchronized (recorderLock) {
      // A released or stopped recorder yields 0 bytes, which the callers take as end of input.
      if (isRecorderReleased())
        return 0;
      len = audioRecord.read(bytes, 0, limit);
    }
    // Negative results from AudioRecord.read are passed through unchanged and also end input.
    if (len <= 0)
      return len;
    for (int j, i = 0; i < len; i += 2) {
      // Samples are little-endian: the low byte is masked, and the high byte keeps its sign, which
      // gives a signed 16-bit value.
      short unclipped = (short) ((bytes[i] & 0xFF) | (bytes[j = i + 1] << 8));
      // Every sample gets a gain of 1.3 before the soft clip.
      short clipped = softClip(unclipped, 1.3);
      bytes[i] = (byte) (clipped & 0xFF);
      bytes[j] = (byte) ((clipped >> 8) & 0xFF);
    }
    buf.put(bytes, 0, len);
    return len;
  }

  private MediaFormat createAudioFormat() {
    int sampleRate = SAMPLE_RATE;
    MediaFormat audioFormat = MediaFormat.createAudioFormat(
        MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, 1
    );
    audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
    audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, getBitrate());
    audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
    audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
    return audioFormat;
  }

  private MediaCodec createEncoder() {
    try {
      return MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
    } catch (Exception e) {
      return null;
    }
  }

  private void initEncoder() {
    encoder = createEncoder();
    if (encoder == null) {
      return;
    }
    // setCallback has to come before configure for MediaCodec to run in asynchronous mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      setEncoderCallback();
    encoder.configure(createAudioFormat(),
        null, null, MediaCodec.CONFIGURE_FLAG_ENCODE
    );
  }

  private void initRecorder() {
    int sampleRate = SAMPLE_RATE;
    int channelMask = AudioFormat.CHANNEL_IN_MONO;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    // 2 bytes per sample × 16000 samples per second × 2 gives 64000 bytes, which is two seconds of
    // audio.
    int internalBufferLen = 2 * 2 * sampleRate;
    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
        sampleRate, channelMask, audioFormat, internalBufferLen
    );
    // Echo cancellation and noise suppression are attached to the recorder's session when the
    // device offers them; a null from create leaves that effect off.
    if (AcousticEchoCanceler.isAvailable()) {
      echoCanceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
      if (echoCanceler != null)
        echoCanceler.setEnabled(true);
    } else
      echoCanceler = null;
    if (NoiseSuppressor.isAvailable()) {
      noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
      if (noiseSuppressor != null)
        noiseSuppressor.setEnabled(true);
    } else
      noiseSuppressor = null;
  }

  public void start2() {
    // Cleared before the recorder exists, so a stop that arrives during the steps below is caught
    // by the check in startRecording.
    stopRequested = false;
    inputEnded = false;
    synchronized (this) {
      if (listener != null) {
        listener.onStart();
      }
    }
    initRecorder();
    startRecording();
    initEncoder();
    startEncoder();
  }

  /**
   * Matches the single CHANNEL_IN_MONO channel used by the recorder and the encoder format.
   */
  public static int getChannelCount() {
    return 1;
  }

  public static int getSampleRate() {
    return SAMPLE_RATE;
  }

  @NonNull
  public static String getCodecName() {
    return "AAC";
  }

  /**
   * The same value is set as KEY_BIT_RATE in createAudioFormat, so the reported and configured
   * bitrates agree.
   */
  public static int getBitrate() {
    return 64000;
  }

  /**
   * The encoder is not stopped here: it drains what it holds, and finishStream runs once
   * end-of-stream comes out.
   */
  public void stop() {
    stopRequested = true;
    releaseRecorder();
  }

  /**
   * onStart comes from the thread that calls start2. The other three come from the codec
   * callbacks, the drain loop or startEncoder, always while holding the worker's monitor.
   */
  public interface Listener {
    void onStart();

    void onFrame(byte[] data);

    void onStopping();

    void onStopped();
  }
}
