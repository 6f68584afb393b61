/*
 * Holds one decoder's pool of free Items and its queue of filled ones. Items move from the pool to
 * the queue through pollPool and offerQueue, and flush and reset send them back. The object's own
 * monitor guards the synchronized methods, and offerQueue and signal notify one thread waiting on
 * it.
 */
package ru.quadenex.vckit;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Vector;

class Items
{
    private final ArrayDeque<Item>  mPool;
    private final ArrayDeque<Item>  mQueue;

    public Items()
    {
        mPool = new ArrayDeque<>();
        mQueue = new ArrayDeque<>();
    }

    public void clear()
    {
        mPool.clear();
        mQueue.clear();
    }

    /**
     * Only non-config items leave the queue; for example, a queue of [config, data, data] returns
     * 2 and keeps the config item. Items are collected first and removed afterwards, because
     * removing while iterating would break the fail-fast iterator. Unpooled items are dropped
     * rather than pooled.
     */
    public synchronized int flush()
    {
        Vector<Item> items = new Vector<>(mQueue.size());
        Iterator<Item> iter = mQueue.iterator();

        while (iter.hasNext())
        {
            Item item = iter.next();

            int noFlushFl = MediaCodec.BUFFER_FLAG_CODEC_CONFIG;
            if ((item.flags & noFlushFl) == 0)
            {
                items.add(item);
                offerPool(item);
            }
        }
        mQueue.removeAll(items);
        return items.size();
    }

    public void init(int initialCount)
    {
        // Empties both deques, then fills the pool with data-less items that set allocates on
        // first use.
        clear();
        for (int i = 0; i < initialCount; i++)
            mPool.add(new Item());
    }

    public synchronized void offerPool(Item item)
    {
        if ((item.flags & Decoder.BUFFER_FLAG_NOT_IN_POOL) == 0)
            mPool.offer(item);
    }

    public synchronized boolean offerQueue(Item item)
    {
        if (mQueue.offer(item))
        {
            notify();
            return true;
        }
        // A refused item goes back to the pool instead of being lost.
        mPool.offer(item);
        return false;
    }

    public synchronized void reset()
    {
        Iterator<Item> iter = mQueue.iterator();

        while (iter.hasNext())
            offerPool(iter.next());
        mQueue.clear();
    }

    public synchronized void signal()
    {
        notify();
    }

    public int getPoolSize()
    {
        return mPool.size();
    }

    public ArrayDeque<Item> getQueue()
    {
        return mQueue;
    }

    public int getQueueSize()
    {
        return mQueue.size();
    }

    public synchronized Item peekQueue()
    {
        return mQueue.peek();
    }

    public synchronized Item pollPool()
    {
        return mPool.poll();
    }

    public synchronized Item pollQueue()
    {
        return mQueue.poll();
    }
}
