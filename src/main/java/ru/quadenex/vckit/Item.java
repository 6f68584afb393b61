/*
 * Carries one buffer of stream data as an offset-and-length window into a byte array, together
 * with its pts and flags; pooled items are reused through set.
 */
package ru.quadenex.vckit;

class Item
{
    public byte[] data;
    public int    flags;
    public int    length;
    public int    offset;
    public long   pts;

    public Item(int size, long pts, int flags)
    {
        int mod = 1024;

        // Capacity is size rounded up to a multiple of 1024: 1500 gives 2048, 1024 stays 1024, and
        // 0 gives an empty array.
        this.data   = new byte[(size / mod + (size % mod > 0 ? 1 : 0)) * mod];
        this.flags  = flags;
        this.length = size;
        this.offset = 0;
        this.pts    = pts;
    }

    public Item(byte[] data, int offset, int length, long pts, int flags)
    {
        this.data   = data;
        this.flags  = flags;
        this.length = length;
        this.offset = offset;
        this.pts    = pts;
    }

    public Item()
    {
        data   = null;
        flags  = 0;
        length = 0;
        offset = 0;
        pts    = 0;
    }

    public void set(int size, long pts, int flags)
    {
        int mod = 1024;

        // Existing storage is kept when it is large enough, so a reused item only ever grows.
        if (this.data == null || this.data.length < size)
            this.data = new byte[(size / mod + (size % mod > 0 ? 1 : 0)) * mod];
        this.flags  = flags;
        this.length = size;
        this.offset = 0;
        this.pts    = pts;
    }
}
