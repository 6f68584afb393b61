/*
 * Base for a MediaCodec-backed decoder that queues stream data for a decoding thread of its own. A
 * producer calls poll to get a pooled Item, fills it, and passes it to enqueue. start must come
 * first, since it fills the pool and launches the thread; stop interrupts, wakes and joins that
 * thread. tick moves the playback window and wakes the thread, and the volatile counters are
 * shared between the thread and its callers. Decoded frames and errors go to native code through
 * the handle given at construction.
 */
package ru.quadenex.vckit;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;
import android.util.Log;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
abstract class Decoder implements Runnable
{
    /**
     * A custom flag bit placed outside the MediaCodec flags below. When an Item carries this bit,
     * enqueue drops every queued non-config item before it queues this one.
     */
    public static final int BUFFER_FLAG_FLUSH = 0x40000000;
    /**
     * Marks an Item allocated outside the pool. Items.offerPool refuses such an item, so it is
     * never recycled.
     */
    public static final int BUFFER_FLAG_NOT_IN_POOL = 0x20000000;
    /**
     * The union of the key-frame, codec-config and end-of-stream MediaCodec flags. Neither custom
     * bit above overlaps it.
     */
    public static final int BUFFER_FLAG_MASK_MEDIA_CODEC = MediaCodec.BUFFER_FLAG_CODEC_CONFIG | MediaCodec.BUFFER_FLAG_END_OF_STREAM | MediaCodec.BUFFER_FLAG_KEY_FRAME;

    static class Native
    {
        public static native void init();
        public static native void frameDecoded(long decoder, long pts);
        public static native void error(long decoder, int code, int sub_code);
    }

    protected final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    protected final Items mInput = new Items();

    /**
     * The native handle passed back in every Native callback. The constructor rejects zero.
     */
    private final long mPtr;

    private byte[] mDecoderConfig;
    private String mMimeType;
    private int mTimebase;

    /**
     * Raised and lowered through incBuffersInDecoder and decBuffersInDecoder, and reset to zero by
     * start.
     */
    private int mBuffersInDecoder;
    private Thread mThread;

    /**
     * These are volatile because they are read and written from different threads. mDecoded is set
     * by frameDecoded, the play window is set by tick, and start zeroes all four.
     */
    protected volatile long mDecoded;
    protected volatile long mPlayFrom;
    protected volatile long mPlayTo;
    protected volatile long mRendered;

    public Decoder(long ptr)
    {
        mPtr = ptr;
        if (ptr == 0)
            throw new RuntimeException("Error creating object");
    }

    public boolean enqueue(Item item)
    {
        boolean queued = false;

        try
        {
            // A flush drains the queue first, and each drained item lowers the queue size once
            // through decQueueSize.
            if ((item.flags & BUFFER_FLAG_FLUSH) != 0)
            {
                int flushed = mInput.flush();
                if (Logger.showDebug())
                    log(Log.DEBUG, "Input flush", item.pts);
                while (flushed-- > 0)
                    decQueueSize();
            }
            // If offerQueue refuses the item, it puts the item back into the pool.
            queued = mInput.offerQueue(item);
            if (queued)
            {
                if (Logger.showDebug())
                    log(Log.DEBUG, "Input data", item.pts);
                return true;
            }
            if (Logger.showError())
                log(Log.ERROR, "Input failed", item.pts);
            return false;
        }
        catch (Throwable x)
        {
            // On any exception, the result reflects whether the item had already been queued.
            return queued;
        }
    }

    public void frameDecoded(long pts)
    {
        Native.frameDecoded(mPtr, pts);
        mDecoded = pts;
    }

    /**
     * Hands out a free pooled Item, resized by set; with drop set, the item carries the flush
     * flag. When the pool is empty, a dropping request still gets a fresh unpooled item, but a
     * normal request gets null, which means the input is full.
     */
    public Item poll(int size, long pts, boolean drop)
    {
        Item item = null;

        try
        {
            item = mInput.pollPool();
            if (item != null)
            {
                item.set(size, pts, drop ? BUFFER_FLAG_FLUSH : 0);
            }
            else if (drop)
            {
                item = new Item(size, pts, BUFFER_FLAG_FLUSH | BUFFER_FLAG_NOT_IN_POOL);
            }
            else
            {
                if (Logger.showDebug())
                    log(Log.DEBUG, "Input is full", pts);
            }
            return item;
        }
        catch (Throwable x)
        {
            return item;
        }
    }

    /**
     * Does nothing while a thread exists. Otherwise it refills the pool with getInputSize empty
     * Items and zeroes the counters before the thread starts.
     */
    public synchronized void start()
    {
        if (mThread == null)
        {
            mInput.init(getInputSize());
            mBuffersInDecoder = 0;
            mDecoded = 0;
            mPlayFrom = 0;
            mPlayTo = 0;
            mRendered = 0;
            mThread = new Thread(this);
            mThread.start();
        }
    }

    public void stop()
    {
        Thread thread;

        synchronized (this)
        {
            thread = mThread;
            if (thread != null)
            {
                thread.interrupt();
                // Besides the interrupt, this notifies a thread waiting on the Items monitor.
                mInput.signal();
            }
        }
        // The join happens outside the lock, so stop does not hold this object's monitor while the
        // thread finishes.
        if (thread != null)
        {
            try
            {
                thread.join();
            }
            catch (InterruptedException x)
            {
                // Ignore
            }
            finally
            {
                mThread = null;
            }
        }
    }

    /**
     * The window is replaced when to is zero or differs from the stored end. For example,
     * tick(100, 200) followed by tick(150, 200) keeps mPlayFrom at 100. Either way the thread is
     * woken and the last rendered position is returned.
     */
    public long tick(long from, long to)
    {
        if (Logger.showDebug())
            log(Log.DEBUG, "Tick", from, to);
        if (to == 0 || to != mPlayTo)
        {
            mPlayFrom = from;
            mPlayTo = to;
        }
        mInput.signal();
        return mRendered;
    }

    protected long getPtr()
    {
        return mPtr;
    }

    public abstract MediaCodec createMediaCodec() throws IOException;
    public abstract void configure();
    public abstract int getInputSize();
    public abstract void incQueueSize();
    public abstract void decQueueSize();

    public abstract void log(int level, String msg, long pts);
    public abstract void log(int level, String msg, long pts1, long pts2);

    public void decBuffersInDecoder()
    {
        mBuffersInDecoder--;
    }

    public void error(int code, int subCode)
    {
        Native.error(mPtr, code, subCode);
    }

    public int getBuffersInDecoder()
    {
        return mBuffersInDecoder;
    }

    public byte[] getDecoderConfig()
    {
        return mDecoderConfig;
    }

    public String getMimeType()
    {
        return mMimeType;
    }

    public int getTimebase()
    {
        return mTimebase;
    }

    public void incBuffersInDecoder()
    {
        mBuffersInDecoder++;
    }

    public void setDecoderConfig(byte[] decoderConfig)
    {
        mDecoderConfig = decoderConfig;
    }

    public void setMimeType(String mimeType)
    {
        mMimeType = mimeType;
    }

    public void setTimebase(int timebase)
    {
        mTimebase = timebase;
    }
}
