/*
 * Rewrites length-prefixed HEVC access units into start-code form before handing them to the
 * VideoDecoder base queue, and pulls VPS, SPS and PPS units out as separate config items. enqueue
 * walks each NAL unit, overwrites its four-byte big-endian length with the 0,0,0,1 start code and
 * asks native code for the unit type. Parameter sets are cached in mVps, mSps and mPps and
 * enqueued again only when their bytes change. Any other unit needs all three cached, or else
 * applyConfig is tried with the stored decoder config, and failing that the frame is dropped;
 * configure clears the cache.
 */
package ru.quadenex.vckit;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class HEVCDecoder extends VideoDecoder {

    public enum NalType {
        VPS(32),
        SPS(33),
        PPS(34);

        /**
         * Built once from values() so valueOf(int) is a single map lookup instead of a scan.
         */
        private static final Map<Integer, NalType> map = new HashMap<>();
        static {
            for (NalType type : NalType.values()) {
                map.put(type.value, type);
            }
        }
        /**
         * Returns null for any unit type other than the three listed, which enqueue treats as
         * frame data.
         */
        public static NalType valueOf(int type) {
            return map.get(type);
        }

        private int value;
        NalType(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    }

    protected static class Native {
        public static native FrameDataInfo getHeight(byte[] data, int offset, int length);
        public static native int getNalType(byte[] data, int NALpos, int bufSize);
    }

    /**
     * The start code is four bytes, the same size as the length prefix that enqueue reads and
     * overwrites in place, so one constant drives both.
     */
    private static final byte[] SIGNATURE = {0, 0, 0, 1};
    private static final String THIS_CLASS = Logger.getTag(VideoDecoder.class);
    public static final String MIME_TYPE = "video/hevc";

    /**
     * Cached parameter sets, each stored with the start code in front; null means not seen since
     * the last configure.
     */
    private byte[] mPps;
    private byte[] mSps;
    private byte[] mVps;

    public HEVCDecoder(long queueLimit, String videoId) {
        super(queueLimit, videoId);
        setMimeType(MIME_TYPE);
    }

    @Override
    public void configure() {
        // Clearing the cache makes the next VPS, SPS and PPS be enqueued again even if their bytes
        // match the previous ones.
        mVps = mPps = mSps = null;
    }

    /**
     * Example: length 3 gives a 7-byte array, the start code followed by nal[offset] through
     * nal[offset + 2].
     */
    private static byte[] createNal(byte[] nal, int offset, int length) {
        byte[] buf = new byte[SIGNATURE.length + length];
        System.arraycopy(SIGNATURE, 0, buf, 0, SIGNATURE.length);
        System.arraycopy(nal, offset, buf, SIGNATURE.length, length);

        return buf;
    }

    private void enqueueVps(byte[] nal, int offset, int length) {
        // An unchanged parameter set returns early, so the decoder is not sent the same config
        // item again.
        if (equals(mVps, nal, offset, length)) {
            return;
        }
        Logger.log(6, THIS_CLASS, "VPS", null);
        mVps = createNal(nal, offset, length);
        enqueueConfig(mVps);
    }

    private void enqueueSps(byte[] nal, int offset, int length) {
        if (equals(mSps, nal, offset, length)) {
            return;
        }
        Logger.log(6, THIS_CLASS, "SPS", null);
        mSps = createNal(nal, offset, length);
        enqueueConfig(mSps);
    }

    private void enqueuePps(byte[] nal, int offset, int length) {
        if (equals(mPps, nal, offset, length)) {
            return;
        }
        Logger.log(6, THIS_CLASS, "PPS", null);

        mPps = createNal(nal, offset, length);
        enqueueConfig(mPps);
    }

    private void enqueueConfig(byte[] nal) {
        // Calls super.enqueue directly, bypassing this class's NAL rewriting, since the bytes
        // already begin with the start code.
        Item item = new Item(nal, 0, nal.length, 0, 536870914);
        // Retry until the queue accepts the config item.
        //noinspection StatementWithEmptyBody
        while(!super.enqueue(item));
    }

    private static boolean equals(byte[] config, byte[] nal, int offset, int length) {
        // A null cache never matches; the size check allows for the start code, and only the
        // payload after it is compared.
        if (config == null ||
            config.length != (SIGNATURE.length + length)) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (config[SIGNATURE.length + i] != nal[offset + i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean suitable() {
        return VideoDecoder.findDecoderInfo(MIME_TYPE) != null;
    }

    @Override
    public boolean enqueue(Item item) {
        int offset = item.offset;
        // Loops while at least one byte follows the next length prefix; item.offset plus
        // item.length stays constant inside the loop, because the parameter-set branches add to
        // the offset exactly what they subtract from the length.
        while (offset + SIGNATURE.length < item.offset + item.length) {
            int length = 0;
            // Reads the prefix as a big-endian 32-bit value: bytes 00 00 01 2C give 300, while a
            // first byte of 0x80 or more yields a negative int.
            for (int i = 0; i < SIGNATURE.length; i++) {
                byte b = item.data[offset + i];
                length <<= 8;
                length |= b & 255;
            }
            int remaining = item.offset + item.length - offset - SIGNATURE.length;
            // A length running past the data would read outside the item, so the whole item is
            // emptied rather than sent in part.
            if (length < 0 || length > remaining) {
                Logger.log(6, THIS_CLASS, "Invalid NAL length - drop frame", null);
                item.length = 0;
                break;
            }
            // replace the length prefix with the start code
            System.arraycopy(SIGNATURE, 0, item.data, offset, SIGNATURE.length);
            // Native code gets the position just after the start code and the end of the item's
            // data.
            int nalType = Native.getNalType(item.data, offset + SIGNATURE.length, item.offset + item.length);
            NalType type = NalType.valueOf(nalType);
            log(5, "Receive nal type " + nalType);
            if (type == NalType.VPS) {
                // A parameter set is cut from the item by moving its start past the set and
                // shrinking its length, then sent on as its own config item.
                item.length -= SIGNATURE.length + length;
                item.offset += SIGNATURE.length + length;
                enqueueVps(item.data, offset + SIGNATURE.length, length);
            } else if (type == NalType.SPS) {
                item.length -= SIGNATURE.length + length;
                item.offset += SIGNATURE.length + length;
                enqueueSps(item.data, offset + SIGNATURE.length, length);
            } else if (type == NalType.PPS) {
                item.length -= SIGNATURE.length + length;
                item.offset += SIGNATURE.length + length;
                enqueuePps(item.data, offset + SIGNATURE.length, length);
            } else {
                // applyConfig may fill all three sets from the stored decoder config; if it can't,
                // the item is emptied and the loop stops.
                if (mVps == null || mSps == null || mPps == null) {
                    applyConfig();
                    if (mVps == null || mSps == null || mPps == null) {
                        Logger.log(6, THIS_CLASS, "Decoder isn't configured - drop frame", null);
                        item.length = 0;
                        break;
                    }
                }
            }
            offset += length + SIGNATURE.length;
        }
        // An emptied item with length 0 is still passed to the base queue, and that call's result
        // is returned.
        return super.enqueue(item);
    }

    @Override
    public void setDecoderConfig(byte[] config) {
        super.setDecoderConfig(config);
        // Size is derived only for a non-empty config; a null result from native getHeight leaves
        // the reported size unchanged.
        if (config != null && config.length > 0) {
            videoSizeChanged(config, 0, config.length);
        }
    }

    private void videoSizeChanged(byte[] config, int offset, int length) {
        if (config != null && config.length > 0) {
            FrameDataInfo parsed = Native.getHeight(config, offset, length);
            if (parsed != null) {
                videoSizeChanged(parsed.width, parsed.height);
            }
        }
    }

    /**
     * The whole stored config is enqueued as one item and kept in mVps, mSps and mPps. A null or empty config
     * changes nothing.
     */
    public void applyConfig() {
        byte[] config = getDecoderConfig();
        if (config != null && config.length > 0) {
            // Sharing one array among the three fields is what lets enqueue's all-three-present
            // check pass after this call.
            mVps = mSps = mPps = createNal(config, 0, config.length);
            enqueueConfig(mVps);
            videoSizeChanged(config, 0, config.length);
        }
    }
}
