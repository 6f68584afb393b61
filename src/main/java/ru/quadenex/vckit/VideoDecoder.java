/*
 * Decodes compressed video on its own thread through an Android MediaCodec that renders into a
 * surface obtained from native code. The constructor reads stream parameters (sample aspect ratio,
 * frame rate, size, codec config) from a JSON string, and createMediaCodec uses the size to
 * configure the codec. run() loops over three steps: take an item from mInput, copy it into codec
 * input buffers (flushing first when the item asks for it), then dequeue output. Each output frame
 * is rendered, held or dropped by comparing mDecoded with the window mPlayFrom..mPlayTo.
 * mPlayLate, written by tick and read by run, lets one frame before the window be shown instead of
 * dropped.
 */
package ru.quadenex.vckit;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(16)
abstract class VideoDecoder extends Decoder {
    /**
     * createMediaCodec compares the chosen decoder's name with this ignoring case; on a match,
     * flush requests are skipped for the life of that codec.
     */
    private final static String ROCKCHIP_VIDEO_DECODER_AVC = "OMX.rk.video_decoder.avc";

    /**
     * Native calls are keyed by getPtr(): getSurface gives the surface the codec renders into, and
     * videoSizeChanged receives the display size computed in videoSizeChanged(int, int).
     */
    private static class Native {
        public static native void videoSizeChanged(long aPtr, int w, int h);

        public static native Surface getSurface(long aPtr);
    }

    private static class AspectRatio {
        public final int numerator;
        public final int denominator;

        public AspectRatio(int n, int d) {
            numerator = n;
            denominator = d;
        }
    }

    /**
     * Returned by getInputSize.
     */
    private static final int INPUT_QUEUE_SIZE = 30;
    /**
     * Both dequeue timeouts are zero, so codec calls return at once and the loop never blocks
     * inside the codec; idle time is spent in the TIMEOUT_WAIT_MS wait on mInput instead.
     */
    private static final long TIMEOUT_ENQUEUE_US = 0;
    private static final long TIMEOUT_DEQUEUE_US = 0;
    private static final long TIMEOUT_WAIT_MS = 10;

    private static final String THIS_CLASS = Logger.getTag(VideoDecoder.class);

    /**
     * Stays null unless setSampleAspectRatio gets two parts above 1; null makes videoSizeChanged
     * report the storage size unchanged.
     */
    private AspectRatio mSampleAspectRatio; // x / y
    /**
     * Zero means unknown; createMediaCodec then falls back to 1280x720.
     */
    private int mHeight;
    private int mWidth;
    private int mFrameRate;
    private volatile boolean mPlayLate;
    /**
     * Cleared only in createMediaCodec; while false, flush-flagged items are passed on without
     * flushing the codec.
     */
    private boolean mFlushDecoder = true;

    /**
     * Scans codecs in list order and returns the first decoder listing exactly this MIME type
     * (case-sensitive equals), or null if none does. In createMediaCodec a null result makes
     * info.getName() throw inside the try, so the createDecoderByType path is taken.
     */
    protected static MediaCodecInfo findDecoderInfo(String mimeType) {
        final int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                continue;
            }
            final String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equals(mimeType))
                {
                    if (Logger.showDebug())
                        String.format("The decoder is found: %s", codecInfo.getName());
                    return codecInfo;
                }
            }
        }
        Logger.showError();
        return null;
    }

    private static final String JSON_SAMPLE_ASPECT_RATIO = "sample_aspect_ratio";
    private static final String JSON_NUM = "num";
    private static final String JSON_DEN = "den";
    private static final String JSON_FRAME_RATE = "frame-rate";
    private static final String JSON_HEIGHT = "height";
    private static final String JSON_WIDTH = "width";
    private static final String JSON_DECODER_CONFIG = "decoderConfig";
    private static final String JSON_BINARY_SIGNATURE = "binary-dataXXX:";

    /**
     * Each value is read in its own try block, so a missing or mistyped key leaves only that value
     * at its default. Unparseable JSON leaves them all unset, and an empty or null string skips
     * parsing.
     */
    protected VideoDecoder(long ptr, String inputFormat) {
        super(ptr);

        if (!TextUtils.isEmpty(inputFormat)) {
            JSONObject json = null;
            try {
                json = new JSONObject(inputFormat);

                try {
                    JSONObject jsonsar;

                    // getJSONObject throws when the key is absent, so a missing ratio ends in the
                    // empty catch rather than the null check.
                    jsonsar = json.getJSONObject(JSON_SAMPLE_ASPECT_RATIO);
                    if (jsonsar != null) {
                        setSampleAspectRatio(jsonsar.getInt(JSON_NUM), jsonsar.getInt(JSON_DEN));
                    }
                } catch (JSONException e) {
                }

                try {
                    setFrameRate(json.getInt(JSON_FRAME_RATE));
                } catch (JSONException e) {
                }
                try {
                    setHeight(json.getInt(JSON_HEIGHT));
                } catch (JSONException e) {
                }
                try {
                    setWidth(json.getInt(JSON_WIDTH));
                } catch (JSONException e) {
                }

                String data = null;
                try {
                    data = json.getString(JSON_DECODER_CONFIG);
                } catch (JSONException e) {
                }
                // Codec config is accepted only with the JSON_BINARY_SIGNATURE prefix; the text
                // after the prefix is Base64 decoded with default flags.
                if (!TextUtils.isEmpty(data) && data.startsWith(JSON_BINARY_SIGNATURE)) {
                    byte[] decoded = Base64.decode(data.substring(JSON_BINARY_SIGNATURE.length()),
                            Base64.DEFAULT);
                    // An empty decode result leaves the decoder config unset.
                    if (decoded != null && decoded.length > 0) {
                        setDecoderConfig(decoded);
                    }
                }
            }
            catch (JSONException e) {
                if (Logger.showError())
                    String.format("Could not create JSON object from: %s", inputFormat);
            }
        }
    }

    @Override
    public int getInputSize() {
        return INPUT_QUEUE_SIZE;
    }

    /**
     * Falls back to 1280x720 when either dimension is 0. The codec is first created by the name
     * findDecoderInfo returns, and if that fails by MIME type. It is then configured to render
     * into the native surface with no crypto and flags 0, which selects decoding.
     */
    @Override
    public MediaCodec createMediaCodec() throws IOException {
        int h = getHeight();
        int w = getWidth();
        if (w == 0 || h == 0)
        {
            w = 1280;
            h = 720;
        }
        if (Logger.showVerbose())
            String.format("Create MediaCodec MimeType=%s, Width=%d, Height=%d", getMimeType(), w, h);
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(getMimeType(), w, h);
        MediaCodec mediaCodec = null;
        try {
           MediaCodecInfo info = findDecoderInfo(getMimeType());
           if (ROCKCHIP_VIDEO_DECODER_AVC.equalsIgnoreCase(info.getName())) {
               mFlushDecoder = false;
           }
           mediaCodec = MediaCodec.createByCodecName(info.getName());
        }
        catch (Exception ex)
        {
            Logger.showError();
        }
        if (mediaCodec == null)
            mediaCodec = MediaCodec.createDecoderByType(getMimeType());
        // Native.getSurface must already return the target surface here, because configure binds
        // it for the codec's lifetime.
        mediaCodec.configure(mediaFormat, Native.getSurface(getPtr()), null, 0);
        mediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        return mediaCodec;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public AspectRatio getSampleAspectRatio() {
        return mSampleAspectRatio;
    }

    public void setFrameRate(int frameRate) {
        mFrameRate = frameRate;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * Both parts must exceed 1; for example 16:15 is stored, while 1:1 or 16:1 are ignored and the
     * previous value is kept.
     */
    public void setSampleAspectRatio( int n, int d ) {
        if( (n > 1) && (d > 1))
            mSampleAspectRatio = new AspectRatio( n, d );
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    @Override
    public void decQueueSize() {
    }

    @Override
    public void incQueueSize() {
    }

    /**
     * Also calls decQueueSize, which is empty in this class.
     */
    @Override
    public void decBuffersInDecoder() {
        super.decBuffersInDecoder();
        decQueueSize();
    }

    public void log(int priority, String msg) {
        Log.println(priority, THIS_CLASS, String.format("%s play=%,d-%,d decoded=%,d rendered=%,d input=%d/%d",
                msg, mPlayFrom, mPlayTo, mDecoded, mRendered, mInput.getQueueSize(), mInput.getPoolSize()));
    }

    /**
     * Owns the codec from creation to release. The try, catch and finally blocks ensure that any
     * exit (interrupt or error) clears mInput and releases the codec.
     */
    @Override
    public void run() {
        MediaCodec mediaCodec = null;
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
            final Thread thisThread = Thread.currentThread();

            mediaCodec = createMediaCodec();
            mediaCodec.start();
            // configure() runs after start and before the input buffer array is fetched.
            configure();
            // Fetched once; indexes from dequeueInputBuffer index straight into this array.
            ByteBuffer[] inBuffers = mediaCodec.getInputBuffers();
            // Holds the pts of each fully enqueued non-config item in order, so output frames can
            // be labelled with them. It becomes null once the codec is seen to pass timestamps
            // through.
            ArrayDeque<Long> fifo = new ArrayDeque<Long>();

            Item inItem = null;
            // set once a frame has been decoded since the last flush
            boolean decodedSinceFlush = false;

            // Keeps an output index across passes when a frame is held, so the same buffer is
            // tested again without dequeuing a new one.
            int bufferIndexOut = -1;
            long ptsOut = 0;
            boolean needPtsAssociation = true;

            while (!thisThread.isInterrupted()) {
                // Stays true only when no input was taken, nothing was queued and no output was
                // released; the loop then sleeps up to TIMEOUT_WAIT_MS on mInput.
                boolean wait = true;

                if (inItem == null)
                {
                    inItem = mInput.pollQueue();
                    if (inItem != null)
                    {
                        wait = false;
                        // item flag requesting a decoder flush
                        if ((inItem.flags & 0x40000000) != 0)
                        {
                            // Flushes only if enabled and at least one frame has come out since
                            // the last flush. flush() drops every buffer inside the codec, so the
                            // in-decoder count is drained to zero, the pts queue is emptied and
                            // any held output index is forgotten.
                            if (mFlushDecoder && decodedSinceFlush)
                            {
                                if (Logger.showDebug())
                                    log(Log.DEBUG, "Decoder flush", inItem.pts);
                                mediaCodec.flush();
                                while (getBuffersInDecoder() > 0)
                                    decBuffersInDecoder();
                                if (fifo != null)
                                    fifo.clear();
                                decodedSinceFlush = false;
                                bufferIndexOut  = -1;
                            }
                            else
                            {
                                if (Logger.showDebug())
                                    log(Log.DEBUG, "Decoder flush skipped", inItem.pts);
                            }
                        }

                        // Zero-length items, such as a bare flush marker, go straight back to the
                        // pool without reaching the codec.
                        if (inItem.length == 0)
                        {
                            mInput.offerPool(inItem);
                            inItem = null;
                        }
                    }
                }

                if (inItem != null)
                {
                    // An item bigger than one input buffer is split. For example, a 100 KB item
                    // with 64 KB buffers sends 64 KB (offset 64 KB, length 36 KB left) and then
                    // the rest, each part with the same pts and flags. If no buffer is free, the
                    // loop exits and the partly sent item stays in inItem to resume next pass.
                    while (!thisThread.isInterrupted()) {
                        int bufferIndexIn = mediaCodec.dequeueInputBuffer(TIMEOUT_ENQUEUE_US);
                        if (bufferIndexIn >= 0) {
                            ByteBuffer byteBuffer = inBuffers[bufferIndexIn];
                            byteBuffer.clear();
                            int copyLength = inItem.length;
                            if (copyLength > byteBuffer.remaining())
                                copyLength = byteBuffer.remaining();
                            byteBuffer.put(inItem.data, inItem.offset, copyLength);
                            inItem.offset += copyLength;
                            inItem.length -= copyLength;

                            // Only the end-of-stream, codec-config and sync-frame bits reach the
                            // codec; all other item flag bits, including the flush flag, are
                            // masked off.
                            mediaCodec.queueInputBuffer(bufferIndexIn, 0, byteBuffer.position(), inItem.pts, inItem.flags & (MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                    | MediaCodec.BUFFER_FLAG_CODEC_CONFIG | MediaCodec.BUFFER_FLAG_SYNC_FRAME));
                            wait = false;

                            if ((inItem.length == 0))
                            {
                                if (Logger.showDebug())
                                    log(Log.DEBUG, "Decoder enqueue", inItem.pts);
                                // The pts is recorded only after the last part is queued, and not
                                // for pts 0 or config data.
                                if (fifo != null && inItem.pts != 0 && (inItem.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0)
                                    fifo.offer(inItem.pts);
                                // Config buffers yield no frame, so they are not counted as
                                // buffers in the decoder.
                                if ((inItem.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0)
                                    incBuffersInDecoder();
                                mInput.offerPool(inItem);
                                inItem = null;
                                break;
                            }
                        } else break;
                    }
                }
                // Drains output until the codec has nothing ready, a frame is held, or a frame is
                // played.
                while (!thisThread.isInterrupted()) {
                    if (bufferIndexOut < 0) {
                        bufferIndexOut = mediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_DEQUEUE_US);
                        if (bufferIndexOut >= 0) {
                            // A negative time skips pts matching and frameDecoded; bufferIndexOut
                            // stays set, so the next pass sends this buffer through the render and
                            // drop logic below.
                            if (mBufferInfo.presentationTimeUs < 0)
                                continue;

                            if (fifo != null) {
                                Long aPts = fifo.poll();
                                if (aPts != null)
                                {
                                    // Runs once, at the first nonzero queued pts. If the codec
                                    // reports the same value (queued 40000, output 40000), the
                                    // queue is dropped and codec times are used from then on.
                                    // Otherwise every later frame keeps taking the next queued
                                    // pts.
                                    if (needPtsAssociation && aPts != 0)
                                    {
                                        if (aPts == mBufferInfo.presentationTimeUs)
                                            fifo = null;
                                        needPtsAssociation = false;
                                    }
                                    ptsOut = aPts;
                                }
                                else
                                {
                                    // With an empty queue, the codec's own time is used.
                                    ptsOut = mBufferInfo.presentationTimeUs;
                                    if (Logger.showError())
                                        log(Log.ERROR, "No pts in around queue", ptsOut);
                                }
                            }
                            else {
                                ptsOut = mBufferInfo.presentationTimeUs;
                            }
                            frameDecoded(ptsOut);
                            decodedSinceFlush = true;
                        }
                    }
                    if (bufferIndexOut >= 0)
                    {
                        boolean render;

                        // Frames with mDecoded between mPlayFrom and mPlayTo are rendered. Frames
                        // past mPlayTo are held: the break keeps bufferIndexOut so the same frame
                        // is tested again later. Frames before mPlayFrom are dropped, unless
                        // mPlayLate is set, which renders one and clears the flag.
                        if (mDecoded >= mPlayFrom){
                            if (mDecoded <= mPlayTo){
                                if (Logger.showDebug())
                                    log(Log.DEBUG, "Play");
                                mediaCodec.releaseOutputBuffer(bufferIndexOut, true);
                                framePlayed(mDecoded);
                                decBuffersInDecoder();
                                wait = false;
                                bufferIndexOut  = -1;
                                break;
                            }
                            else{
                                if (Logger.showDebug())
                                    log(Log.DEBUG, "Hold");
                                break;
                            }
                        }
                        else{
                            if (mPlayLate){
                                render = true;
                                mPlayLate = false;
                                if (Logger.showDebug())
                                    log(Log.DEBUG, "Late");
                            }
                            else{
                                render = false;
                                if (Logger.showDebug())
                                    log(Log.DEBUG, "Drop");
                            }
                        }
                        // A false render flag returns the buffer to the codec without showing it.
                        mediaCodec.releaseOutputBuffer(bufferIndexOut, render);
                        if (render){
                            framePlayed(mDecoded);
                        }
                        decBuffersInDecoder();
                        wait = false;
                        bufferIndexOut  = -1;
                    }
                    else if (bufferIndexOut == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
                    {
                        Logger.showDebug();
                    }
                    else if (bufferIndexOut == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                    {
                    }
                    else
                    {
                        break;
                    }
                    bufferIndexOut  = -1;
                }
                if (wait) {
                    synchronized (mInput) {
                        mInput.wait(TIMEOUT_WAIT_MS);
                    }
                }
            }
        } catch (InterruptedException  ex) {
            // Restores the interrupt flag that was consumed when the wait threw.
            Thread.currentThread().interrupt();
        } catch (Throwable t) {
            Logger.showError();
            error(200, -8193);
        } finally {
            // Runs on every exit path, so pending input is discarded even when the codec was never
            // created.
            mInput.clear();
            if (mediaCodec != null) {
                try {
                    mediaCodec.release();
                } catch (Throwable t) {
                    Logger.showError();
                }
            }
        }
    }

    @Override
    public void frameDecoded(long pts) {
        super.frameDecoded(pts);
    }

    /**
     * Callers in this class pass mDecoded, so mRendered ends up holding the decoded-counter value
     * of the last rendered frame.
     */
    public void framePlayed(long pts) {
        mRendered = pts;
    }

    /**
     * The new playTo is compared with mPlayTo before super.tick runs. For example, with mPlayTo
     * 10, tick(x, 12) sets mPlayLate and a repeated tick(x, 12) leaves it alone, while playTo 0
     * clears it.
     */
    @Override
    public long tick(long playFrom, long playTo) {
        if (playTo != 0)
        {
            if (playTo != mPlayTo)
            {
                mPlayLate = true;
            }
        }
        else
        {
            mPlayLate = false;
        }

        return super.tick(playFrom, playTo);
    }

    /**
     * The display size is reported by stretching one axis by the sample aspect ratio. For example,
     * 720x576 with 16:15 gives a storage aspect of 1.25 and a display aspect of 1.333, so the
     * width becomes 720*1.333/1.25 = 768 and the report is 768x576. Sizes of zero or below are
     * ignored.
     */
    public void videoSizeChanged(int w, int h) {
        if (w > 0 && h > 0) {
            setHeight(h);
            setWidth(w);
            final AspectRatio sar = getSampleAspectRatio();
            if (sar != null) {
                float storageAspect = (float) getWidth() / (float) getHeight();
                float displayAspect = ((float) getWidth() * sar.numerator) / ((float) getHeight() * sar.denominator);
                if (displayAspect > storageAspect) {
                    Native.videoSizeChanged(getPtr(), (int) (((float) getWidth() * displayAspect) / storageAspect), getHeight());
                } else {
                    Native.videoSizeChanged(getPtr(), getWidth(), (int) (((float) getHeight() * storageAspect) / displayAspect));
                }
            } else {
                Native.videoSizeChanged(getPtr(), getWidth(), getHeight());
            }
        }
    }

    @Override
    public void log(int priority, String msg, long pts) {
        // Numbers use grouping separators, and the input field shows queue size over pool size.
        Log.println(priority, THIS_CLASS, String.format("%s pts=%,d play=%,d-%,d decoded=%,d rendered=%,d input=%d/%d",
                msg, pts, mPlayFrom, mPlayTo, mDecoded, mRendered, mInput.getQueueSize(), mInput.getPoolSize()));
    }

    @Override
    public void log(int priority, String msg, long from, long to) {
        Log.println(priority, THIS_CLASS, String.format("%s %,d-%,d play=%,d-%,d decoded=%,d rendered=%,d input=%d/%d",
                msg, from, to, mPlayFrom, mPlayTo, mDecoded, mRendered, mInput.getQueueSize(), mInput.getPoolSize()));
    }
}
