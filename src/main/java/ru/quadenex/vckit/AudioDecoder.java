/*
 * Decodes a compressed audio stream with a MediaCodec on one thread and plays the resulting PCM on
 * a second, inner thread through an AudioTracker. The constructor reads channels, sample rate,
 * sample format, tag and a Base64 decoder config from a JSON format string. run then creates and
 * starts the codec and queues the config. Its loop takes items from the inherited mInput queue,
 * copies them into codec input buffers, and moves decoded output into items queued on mOutput. The
 * tracker thread picks items from mOutput against the inherited play window mPlayFrom..mPlayTo and
 * writes them to the audio track. Items circulate between each queue and its pool, so an empty
 * mOutput pool holds decoded data in the codec until the tracker returns items; tick wakes the
 * tracker, and run's finally block stops the tracker before clearing queues and releasing the
 * codec.
 */
package ru.quadenex.vckit;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
abstract class AudioDecoder extends Decoder {

    /**
     * Player thread body: it consumes mOutput, drops or plays items against the current play
     * window, and owns the AudioTrack for its whole run.
     */
    private class Tracker extends AudioTracker implements Runnable {
        public void run() {
            final Thread thread = Thread.currentThread();
            try {
                // The track is configured from the decoder's values before start() builds it; if
                // start() cannot create a track, every later track call here does nothing.
                setChannelCount(getChannelCount());
                setSampleRate(getSampleRate());
                setTimebase(getTimebase());
                start();
                play();
                // Set when a discontinuity item at or before playTo is seen, and kept across
                // passes until an item is actually played, so the track is flushed right before
                // that item.
                boolean flush = false;
                loop:
                while (!thread.isInterrupted()) {
                    // Snapshot the play window once per pass so the whole selection uses one
                    // consistent pair of values.
                    long playFrom = mPlayFrom;
                    long playTo = mPlayTo;
                    Item play = null;
                    synchronized (mOutput) {
                        final ArrayDeque<Item> output = mOutput.getQueue();
                        // With playTo at 0 nothing is played: items older than playFrom are
                        // dropped back to the pool, and the pass ends by waiting.
                        if (playTo == 0) {
                            for (; ; ) {
                                final Item item = mOutput.peekQueue();
                                if (item == null) {
                                    break;
                                }
                                if (item.pts >= playFrom) {
                                    break;
                                }
                                if (Logger.showDebug())
                                    log(Log.DEBUG, "Drop", item.pts);
                                mOutput.pollQueue();
                                decQueueSize();
                                mOutput.offerPool(item);
                            }
                        } else {
                            // Items may start up to one track buffer past playTo; e.g. playTo
                            // 2000000 with a buffer duration of 101333 accepts pts up to 2101333,
                            // in timebase units.
                            long playEnd = playTo;
                            if (playEnd != 0) {
                                playEnd += getBufferDuration();
                            }
                            for (final Item item : output) {
                                // Discontinuity flag
                                if ((item.flags & 0x40000000) != 0) {
                                    // A discontinuity later than playTo ends the scan so nothing
                                    // past it is chosen yet; one at or before playTo narrows the
                                    // window back to playTo and requests a flush.
                                    if (item.pts > playTo) {
                                        break;
                                    }
                                    playEnd = playTo;
                                    flush = true;
                                }
                                // Late items are not skipped outright: the earliest one is kept as
                                // a fallback, so if no item falls inside the window the oldest
                                // queued item is played.
                                if (item.pts < playFrom) {
                                    if (play == null) {
                                        play = item;
                                    }
                                    continue;
                                }
                                // An in-window item replaces the fallback, and the scan stops at
                                // the first item at or after playFrom. E.g. window 1000..2500 over
                                // queue 800, 900, 1200 plays 1200; over 800, 3000 it plays 800;
                                // over 3000 alone it plays nothing.
                                if (item.pts >= playFrom && item.pts <= playEnd) {
                                    play = item;
                                }
                                break;
                            }
                        }
                    }
                    // Items ahead of the chosen one are polled off and returned to the pool;
                    // within this class only this thread takes from mOutput's queue, so play is
                    // still queued after the lock is released.
                    if (play != null) {
                        for (; ; ) {
                            final Item item = mOutput.pollQueue();
                            if (play == item) {
                                break;
                            }
                            if (Logger.showDebug())
                                log(Log.DEBUG, "Drop", item.pts);
                            decQueueSize();
                            mOutput.offerPool(item);
                        }
                        // Flush the track before the first item after a discontinuity so audio
                        // buffered from before the jump is discarded rather than played.
                        if (flush) {
                            flush = false;
                            if (Logger.showDebug())
                                log(Log.DEBUG, "Flush", play.pts);
                            flush();
                        }
                        if (Logger.showDebug())
                            log(Log.DEBUG, "Play", play.pts);
                        // The rendered pts is recorded before the blocking write, and the item
                        // goes back to the pool only after its bytes are written.
                        mRendered = play.pts;
                        write(play.data, play.offset, play.length);
                        decQueueSize();
                        mOutput.offerPool(play);
                    } else {
                        // Nothing to play: wait up to TIMEOUT_WAIT_MS, or until mOutput is
                        // signalled by tick or by run's shutdown, then re-read the window.
                        synchronized (mOutput) {
                            mOutput.wait(TIMEOUT_WAIT_MS);
                        }
                    }
                }
            } catch (final InterruptedException e) {
                // Do nothing
            } catch (final Exception e) {
                // Any other failure is reported through error with codes distinct from those used
                // by run.
                Logger.showError();
                error(200, -4098);
            } finally {
                // The track is stopped and released whenever this thread ends, whatever the cause.
                stop();
            }
        }
    }

    private static final String THIS_CLASS = Logger.getTag(AudioDecoder.class);

    /**
     * Zero timeouts make codec dequeue calls non-blocking; instead, the loop waits TIMEOUT_WAIT_MS
     * on mInput only when a pass did no work.
     */
    private static final long TIMEOUT_DEQUEUE_US = 0;
    private static final long TIMEOUT_ENQUEUE_US = 0;
    private static final long TIMEOUT_WAIT_MS = 5;

    /**
     * OUTPUT_QUEUE_SIZE fixes how many decoded items can be in flight between the decoder and
     * tracker threads.
     */
    private static final int INPUT_QUEUE_SIZE = 60;
    private static final int OUTPUT_QUEUE_SIZE = 30;

    /**
     * Input flags are ANDed with this mask before reaching queueInputBuffer, so bits outside it
     * stay internal to this code.
     */
    private static final int BUFFER_FLAG_MASK = 0x40000007;

    private static final String JSON_TAG = "tag";
    private static final String JSON_CHANNEL_COUNT = "channels";
    private static final String JSON_SAMPLE_FORMAT = "sampleFormat";
    private static final String JSON_SAMPLE_RATE = "sampleRate";
    private static final String JSON_DECODER_CONFIG = "decoderConfig";
    /**
     * A decoderConfig string is used only when it starts with this prefix; the rest of the string
     * is Base64.
     */
    private static final String JSON_BINARY_SIGNATURE = "binary-dataXXX:";

    private static final int DEFAULT_CHANNEL_COUNT = 2;
    private static final int DEFAULT_SAMLE_RATE = 48000;

    /**
     * Decoded PCM items, filled by run and consumed by the Tracker; it is also the lock and wait
     * object between the two threads.
     */
    private final Items mOutput = new Items();
    private int mChannelCount;
    private int mSampleFormat;
    private int mTag;
    private int mSampleRate;

    /**
     * Missing channels or sampleRate fall back to 2 and 48000, while a missing sampleFormat, tag
     * or decoderConfig leaves that value unset. An empty or unparsable format leaves every field
     * at 0, including channel count and sample rate.
     */
    protected AudioDecoder(final long id, final String format) {
        super(id);
        if (!TextUtils.isEmpty(format)) {
            try {
                final JSONObject json = new JSONObject(format);
                try {
                    setChannelCount(json.getInt(JSON_CHANNEL_COUNT));
                } catch (JSONException ignore) {
                    setChannelCount(DEFAULT_CHANNEL_COUNT);
                }
                String string = null;
                try {
                    string = json.getString(JSON_DECODER_CONFIG);
                } catch (JSONException ignore) {
                    // No decoder config
                }
                // Config bytes are kept only when the prefix is present and decoding yields at
                // least one byte; anything else leaves no decoder config.
                if (!TextUtils.isEmpty(string)) {
                    if (string.startsWith(JSON_BINARY_SIGNATURE)) {
                        string = string.substring(JSON_BINARY_SIGNATURE.length());
                        final byte[] data = Base64.decode(string, Base64.DEFAULT);
                        if (data != null) {
                            if (data.length > 0) {
                                setDecoderConfig(data);
                            }
                        }
                    }
                }
                try {
                    setSampleFormat(json.getInt(JSON_SAMPLE_FORMAT));
                } catch (JSONException ignore) {
                    // It's not integer actually
                }
                try {
                    setSampleRate(json.getInt(JSON_SAMPLE_RATE));
                } catch (JSONException ignore) {
                    setSampleRate(DEFAULT_SAMLE_RATE);
                }
                try {
                    setTag(json.getInt(JSON_TAG));
                } catch (JSONException ignore) {
                    // It's not integer actually
                }
            } catch (final JSONException ignore) {
                if (Logger.showError())
                    String.format("Could not create JSON object from: %s", format);
            }
        }
    }

    public int getChannelCount() {
        return mChannelCount;
    }

    /**
     * Pushes the stored decoder config, if non-empty, as an input item carrying the codec-config
     * flag; run calls this right after starting the codec, before its loop feeds any input.
     */
    @Override
    public void configure() {
        final byte[] decoderConfig = getDecoderConfig();
        if (decoderConfig != null) {
            if (decoderConfig.length > 0) {
                // enqueue is retried in a busy loop until it accepts the item.
                while (!enqueue(new Item(decoderConfig, 0, decoderConfig.length, 0,
                        MediaCodec.BUFFER_FLAG_CODEC_CONFIG | 0x20000000))) ;
            }
        }
    }

    /**
     * Builds an audio MediaFormat from the MIME type, sample rate and channel count and configures
     * a decoder with no surface, crypto or flags; starting it is left to the caller.
     */
    @Override
    public MediaCodec createMediaCodec() throws IOException {
        if (Logger.showVerbose()) {
            String.format("Create MediaCodec MimeType=%s, SampleRate=%d, ChannelCount=%d",
                    getMimeType(), getSampleRate(), getChannelCount());
        }
        final MediaFormat format = MediaFormat.createAudioFormat(getMimeType(), getSampleRate(),
                getChannelCount());
        final MediaCodec decoder = MediaCodec.createDecoderByType(getMimeType());
        decoder.configure(format, null, null, 0);
        return decoder;
    }

    @Override
    public void decQueueSize() {

    }

    public int getSampleFormat() {
        return mSampleFormat;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getTag() {
        return mTag;
    }

    @Override
    public int getInputSize() {
        return INPUT_QUEUE_SIZE;
    }

    @Override
    public void incQueueSize() {

    }

    /**
     * One debug line with the pts, the play window, the decoded and rendered pts, and queue/pool
     * sizes for both input and output.
     */
    @Override
    public void log(int level, String msg, long pts) {
        Log.println(level, THIS_CLASS, String.format("%s pts=%,d play=%,d-%,d decoded=%,d rendered=%,d input=%d/%d output=%d/%d",
                msg,
                pts,
                mPlayFrom,
                mPlayTo,
                mDecoded,
                mRendered,
                mInput.getQueueSize(), mInput.getPoolSize(),
                mOutput.getQueueSize(), mOutput.getPoolSize()));
    }

    /**
     * Decoder thread body. Each pass feeds at most one pending input item, drains outputs while
     * free output items remain, and waits briefly only when neither step did anything.
     */
    @Override
    public void run() {
        MediaCodec decoder = null;
        ByteBuffer[] inputBuffers = null;
        ByteBuffer[] outputBuffers = null;
        Thread tracker = null;
        boolean flush = false;
        long flushPts = 0;
        Item input = null;
        Item output = null;
        try {
            // Raises this thread to audio priority before any codec work.
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
            Thread thread = Thread.currentThread();
            decoder = createMediaCodec();
            decoder.start();
            configure();
            // noinspection deprecation
            inputBuffers = decoder.getInputBuffers();
            // noinspection deprecation
            outputBuffers = decoder.getOutputBuffers();
            // The output pool is filled before the tracker starts, so items exist as soon as
            // either thread looks.
            mOutput.init(OUTPUT_QUEUE_SIZE);
            tracker = new Thread(new Tracker());
            tracker.start();
            while (!thread.isInterrupted()) {
                boolean yield = true;
                // A new input item is taken only after the previous one has been fully copied, so
                // a large item keeps its place across passes.
                if ((input == null)
                        && ((input = mInput.pollQueue()) != null)) {
                    // Discontinuity flag
                    if ((input.flags & 0x40000000) != 0) {
                        // flush is true only after some output has been dequeued since the last
                        // codec flush or start, so back-to-back discontinuities flush the codec
                        // once.
                        if (flush) {
                            flush = false;
                            if (Logger.showDebug())
                                log(Log.DEBUG, "Decoder flush", input.pts);
                            // flushPts marks where the post-flush stream begins; the first decoded
                            // output at or past it is tagged as a discontinuity for the tracker.
                            flushPts = input.pts;
                            decoder.flush();
                            // Flushing discards every buffer the codec held, so the in-decoder
                            // count is dropped to zero, with decQueueSize called once per buffer.
                            while (getBuffersInDecoder() > 0) {
                                decBuffersInDecoder();
                                decQueueSize();
                            }
                        } else {
                            if (Logger.showDebug())
                                log(Log.DEBUG, "Decoder flush skipped", input.pts);
                        }
                    }
                    // Zero-length items have nothing to decode; their flags have already been
                    // acted on, so they go straight back to the pool.
                    if (input.length == 0) {
                        mInput.offerPool(input);
                        input = null;
                    }
                    yield = false;
                }
                if (input != null) {
                    while (!thread.isInterrupted()) {
                        // A negative index means no input buffer is free; the rest of the item
                        // stays pending for the next pass.
                        int index = decoder.dequeueInputBuffer(TIMEOUT_ENQUEUE_US);
                        if (index < 0) {
                            break;
                        }
                        final ByteBuffer buffer = inputBuffers[index];
                        buffer.clear();
                        // An item larger than one codec buffer is split, each chunk queued with
                        // the same pts and flags while offset and length track progress. E.g.
                        // 10000 bytes into 4096-byte buffers go as 4096, 4096 and 1808.
                        int count = input.length;
                        if (count > buffer.remaining()) {
                            count = buffer.remaining();
                        }
                        buffer.put(input.data, input.offset, count);
                        input.offset += count;
                        input.length -= count;
                        decoder.queueInputBuffer(index, 0, buffer.position(), input.pts, input.flags
                                & BUFFER_FLAG_MASK);
                        if (input.length == 0) {
                            if (Logger.showDebug())
                                log(Log.DEBUG, "Decoder enqueue", input.pts);
                            // Codec-config items are not counted as buffers in the decoder, since
                            // decoding them yields no output to balance decBuffersInDecoder.
                            if ((input.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                                incBuffersInDecoder();
                            }
                            mInput.offerPool(input);
                            input = null;
                            yield = false;
                            break;
                        }
                        yield = false;
                    }
                }
                // Drain outputs until the codec has none ready; each one needs a free item from
                // mOutput's pool, so when the tracker has returned none, draining stops and the
                // output waits in the codec.
                for (; ; ) {
                    if ((thread.isInterrupted())
                            || ((output == null)
                            && ((output = mOutput.pollPool()) == null))) {
                        break;
                    }
                    int index = decoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_DEQUEUE_US);
                    if (index >= 0) {
                        if (Logger.showDebug())
                            log(Log.DEBUG, "Decoder dequeue", mBufferInfo.presentationTimeUs);
                        output.set(mBufferInfo.size, mBufferInfo.presentationTimeUs, mBufferInfo.flags);
                        // A flushPts of 0 means no flush is pending; the tag lands on the first
                        // output whose pts reaches flushPts, and earlier outputs are not tagged.
                        if (flushPts != 0) {
                            if (output.pts >= flushPts) {
                                output.flags |= 0x40000000;
                                flushPts = 0;
                            }
                        }
                        final ByteBuffer buffer = outputBuffers[index];
                        // The PCM is copied out and the codec buffer released at once, so the
                        // codec can reuse it while the tracker plays the copy.
                        buffer.get(output.data);
                        buffer.clear();
                        decoder.releaseOutputBuffer(index, false);
                        decBuffersInDecoder();
                        frameDecoded(output.pts);
                        mOutput.offerQueue(output);
                        output = null;
                        // Output has now been produced, so the next discontinuity must flush the
                        // codec.
                        flush = true;
                        yield = false;
                    } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        // noinspection deprecation
                        outputBuffers = decoder.getOutputBuffers();
                    } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // Nothing to update
                    } else {
                        // MediaCodec.INFO_TRY_AGAIN_LATER
                        break;
                    }
                }
                // A pool item taken but not filled is returned so it is not lost to either thread.
                if (output != null) {
                    mOutput.offerPool(output);
                    output = null;
                }
                // Only a pass that moved nothing waits, up to TIMEOUT_WAIT_MS on mInput, so a
                // notify on mInput can cut the wait short.
                if (yield) {
                    synchronized (mInput) {
                        mInput.wait(TIMEOUT_WAIT_MS);
                    }
                }
            }
        } catch (final InterruptedException e) {
            // The interrupt flag is set again so the finally block and the caller still see the
            // interruption.
            Thread.currentThread().interrupt();
        } catch (final Throwable e) {
            Logger.showError();
            error(200, -4097);
        } finally {
            // Shut down the tracker first: the interrupt ends its loop, and signalling mOutput
            // also wakes it if it is waiting.
            if (tracker != null) {
                tracker.interrupt();
                mOutput.signal();
                boolean interrupted = false;
                // join throws at once while this thread's interrupt flag is set, as after the
                // catch above; retrying clears that, the flag is restored afterwards, and so the
                // tracker has always exited before the queues are cleared.
                for (; ; ) {
                    try {
                        tracker.join();
                        break;
                    } catch (final InterruptedException ignore) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // Queues are cleared only after the tracker has exited, so no other thread here is
            // using them, and the codec is released last.
            mInput.clear();
            mOutput.clear();
            if (decoder != null) {
                try {
                    decoder.release();
                } catch (final Throwable ignore) {
                    Logger.showError();
                }
            }
        }
    }

    /**
     * Each tick also wakes the tracker so it re-reads the play window without waiting out
     * TIMEOUT_WAIT_MS.
     */
    @Override
    public long tick(final long what, final long arg) {
        final long result = super.tick(what, arg);
        mOutput.signal();
        return result;
    }

    /**
     * Variant for timing logs: prints two caller-supplied values in place of the pts.
     */
    @Override
    public void log(int level, String msg, long now, long position) {
        Log.println(level, THIS_CLASS, String.format("%s %,d-%,d play=%,d-%,d decoded=%,d rendered=%,d input=%d/%d output=%d/%d",
                msg,
                now,
                position,
                mPlayFrom,
                mPlayTo,
                mDecoded,
                mRendered,
                mInput.getQueueSize(), mInput.getPoolSize(),
                mOutput.getQueueSize(), mOutput.getPoolSize()));
    }

    public void setChannelCount(final int channelCount) {
        mChannelCount = channelCount;
    }

    public void setSampleFormat(final int sampleFormat) {
        mSampleFormat = sampleFormat;
    }

    public void setSampleRate(final int sampleRate) {
        mSampleRate = sampleRate;
    }

    public void setTag(final int tag) {
        mTag = tag;
    }

}
