/*
 * Prepares H.264 input for a platform video decoder by turning each buffer into Annex B form and
 * pulling out its parameter sets. The first buffers decide the format. AVCC length prefixes are
 * overwritten with start codes, while Annex B buffers have their leading delimiter, SPS and PPS
 * units cut off. A new SPS or PPS is queued once as a separate codec-config item ahead of the
 * data, and a new SPS also reports the picture size. When the stream lacks parameter sets, the
 * stored configuration record fills them in; if that fails, the buffer is emptied. configure
 * resets this state for a new stream.
 */
package ru.quadenex.vckit;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.os.Build;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class H264Decoder extends VideoDecoder
{
    public static final String MIME_TYPE = "video/avc";

    private static final String OMX_GOOGLE_H264_DECODER = "OMX.google.h264.decoder";
    /**
     * The byte index of the first SPS length field in the configuration record that applyConfig
     * parses.
     */
    private static final int SPS_OFFSET = 6;
    /**
     * The four-byte Annex B start code, which is also written over AVCC length prefixes.
     */
    private static final byte[] SIGNATURE = new byte[] { 0, 0, 0, 1 };

    private static final String THIS_CLASS = Logger.getTag(VideoDecoder.class);

    protected static class Native
    {
        public static native int getWidth(byte[] data, int start, int length);
        public static native int getHeight(byte[] data, int start, int length);
    }

    private enum Format
    {
        UNKNOWN,
        AVCC,
        ANNEX_B,
    }

    private static final class NalUnitType
    {
        public static final int SEQ_PARAMETER_SET                = 7;

        public static final int PIC_PARAMETER_SET                = 8;

        public static final int ACCESS_UNIT_DELIMITER            = 9;
    }

    /**
     * The last SPS and PPS sent, each stored with the start code in front, so that repeats can be
     * skipped.
     */
    private byte[] mPps;
    private byte[] mSps;
    /**
     * Decided by the first enqueue calls. Once set to ANNEX_B, it stays so until configure.
     */
    private Format mFormat = Format.UNKNOWN;

    public H264Decoder(long ptr, String decoderName)
    {
        super(ptr, decoderName);
        setMimeType(MIME_TYPE);
    }

    /**
     * For example, a size of 25 yields a 29-byte array: the start code followed by the payload.
     */
    private static byte[] createNal(byte[] data, int offset, int size)
    {
        byte[] nal = new byte[SIGNATURE.length + size];

        System.arraycopy(SIGNATURE, 0, nal, 0, SIGNATURE.length);
        System.arraycopy(data, offset, nal, SIGNATURE.length, size);
        return nal;
    }

    /**
     * Goes through Decoder.enqueue to skip the H.264 parsing, and retries until the item is
     * accepted. The item wraps config itself with pts 0 and is flagged unpooled, so it never
     * enters the pool; Items.flush keeps such config items queued.
     */
    private void enqueueConfig(byte[] config)
    {
        Item item = new Item(config, 0, config.length, 0,
                             MediaCodec.BUFFER_FLAG_CODEC_CONFIG | Decoder.BUFFER_FLAG_NOT_IN_POOL);

        do {} while (!super.enqueue(item));
    }

    private void enqueuePps(byte[] data, int offset, int size)
    {
        if (!equals(mPps, data, offset, size))
        {
            Logger.showVerbose();
            enqueueConfig(mPps = createNal(data, offset, size));
        }
    }

    private void enqueueSps(byte[] data, int offset, int size)
    {
        if (!equals(mSps, data, offset, size))
        {
            Logger.showVerbose();
            enqueueConfig(mSps = createNal(data, offset, size));
            // Only a changed SPS re-reads the picture size.
            videoSizeChanged(data, offset, size);
        }
    }

    /**
     * A null buffer, or a length other than size plus four, means no match, so the first SPS or
     * PPS is always sent.
     */
    private static boolean equals(byte[] buffer, byte[] data, int offset, int size)
    {
        if (buffer == null || buffer.length != SIGNATURE.length + size)
            return false;
        for (int i = 0; i < size; i++)
        {
            if (buffer[SIGNATURE.length + i] != data[offset + i])
                return false;
        }
        return true;
    }

    /**
     * Returns the absolute index into item.data of the next start code at or after offset, or -1
     * if there is none. A match needs at least two bytes after the start code, because the loop
     * stops once offset + 5 reaches the end.
     */
    private int findSignature(Item item, int offset)
    {
        for (; offset + SIGNATURE.length + 1 < item.offset + item.length; offset++)
        {
            if (item.data[offset    ] == SIGNATURE[0] &&
                item.data[offset + 1] == SIGNATURE[1] &&
                item.data[offset + 2] == SIGNATURE[2] &&
                item.data[offset + 3] == SIGNATURE[3])
            {
                return offset;
            }
        }
        return -1;
    }

    /**
     * True only when VideoDecoder.findDecoderInfo finds an H.264 decoder whose name is not the
     * Google software one.
     */
    public static boolean suitable()
    {
        MediaCodecInfo codec = VideoDecoder.findDecoderInfo(MIME_TYPE);

        if (codec != null)
            return !OMX_GOOGLE_H264_DECODER.equalsIgnoreCase(codec.getName());
        return false;
    }

    /**
     * Parses the stored configuration as one SPS with a two-byte big-endian length at bytes 6-7,
     * then a PPS count byte, then length-prefixed PPS entries. Any entry that runs past the end
     * stops the parse. For example, a length of 25 puts the SPS at bytes 8 to 32 and the count at
     * byte 33.
     */
    public void applyConfig()
    {
        byte[] config = getDecoderConfig();
        if (config != null && config.length > 0)
        {
            int count;
            int offset = SPS_OFFSET;
            int size;

            if (offset + 2 > config.length)
                return;
            size = ByteBuffer.wrap(config, offset, 2).order(ByteOrder.BIG_ENDIAN).getShort() & 0xFFFF;
            if (offset + 2 + size > config.length)
                return;
            enqueueSps(config, offset + 2, size);
            offset += 2 + size;

            if (offset >= config.length)
                return;
            // The count byte is signed, so a value above 127 produces no PPS.
            count = config[offset++];
            for (int i = 0; i < count; i++)
            {
                if (offset + 2 > config.length)
                    break;
                size = ByteBuffer.wrap(config, offset, 2).order(ByteOrder.BIG_ENDIAN).getShort() & 0xFFFF;
                if (offset + 2 + size > config.length)
                    break;
                enqueuePps(config, offset + 2, size);
                offset += 2 + size;
            }
        }
    }

    @Override
    public void configure()
    {
        // Clearing the stored sets makes the next stream re-detect its format and resend its SPS
        // and PPS.
        mFormat = Format.UNKNOWN;
        mPps = null;
        mSps = null;
    }

    @Override
    public boolean enqueue(Item item)
    {
        // FORMAT

        if (mFormat != Format.ANNEX_B)
        {
            int nal;

            // Walks the four-byte big-endian length prefixes. For example, 00 00 00 19 followed by
            // 0x67 gives nal 25 and type 7, so an SPS is cut from the front and item.offset moves
            // by 29.
            for (int offset = item.offset; offset + SIGNATURE.length < item.offset + item.length; offset += nal + SIGNATURE.length)
            {
                nal = 0;
                for (int i = 0; i < SIGNATURE.length; i++)
                {
                    nal <<= 8;
                    nal |= 0xFF & item.data[offset + i];
                }
                // A length of exactly 1 is really a start code, so the stream is Annex B and the
                // block below handles it.
                if (nal == 1)
                {
                    mFormat = Format.ANNEX_B;
                    break;
                }
                else if (nal < 1)
                    break;
                else if (offset + nal + SIGNATURE.length < 1 || offset + nal + SIGNATURE.length > item.offset + item.length)
                    break;

                // Each accepted prefix is overwritten in place with the start code. The bound
                // check above also catches offset plus a huge length wrapping negative.
                mFormat = Format.AVCC;
                System.arraycopy(SIGNATURE, 0, item.data, offset, SIGNATURE.length);

                switch (0x1F & item.data[offset + SIGNATURE.length])
                {
                    case NalUnitType.SEQ_PARAMETER_SET:
                        item.length -= nal + SIGNATURE.length;
                        item.offset += nal + SIGNATURE.length;
                        enqueueSps(item.data, offset + SIGNATURE.length, nal);
                        break;
                    case NalUnitType.PIC_PARAMETER_SET:
                        item.length -= nal + SIGNATURE.length;
                        item.offset += nal + SIGNATURE.length;
                        enqueuePps(item.data, offset + SIGNATURE.length, nal);
                        break;
                    default:
                        // A slice that arrives before any parameter sets tries the stored
                        // configuration. If that also fails, the item is emptied, so only an empty
                        // buffer is passed on.
                        if (mSps == null || mPps == null)
                        {
                            applyConfig();
                            if (mSps == null || mPps == null)
                            {
                                Logger.showVerbose();
                                item.length = 0;
                            }
                        }
                        break;
                }
            }
        }
        if (mFormat == Format.ANNEX_B)
        {
            // Leading AUD, SPS and PPS units are cut from the front one by one. Each continue
            // restarts with offset at the next start code, which is now item.offset. A parameter
            // set that is the last unit has no following start code and stays in the item.
            int offset = findSignature(item, item.offset);

            for (;;)
            {
                if (offset != -1 && offset + SIGNATURE.length < item.offset + item.length)
                {
                    int start = offset + SIGNATURE.length;

                    // NAL unit type is in the lower 5 bits
                    switch (0x1F & item.data[start])
                    {
                        case NalUnitType.ACCESS_UNIT_DELIMITER:
                            // The pre-increment skips the type byte while searching.
                            if ((offset = findSignature(item, ++start)) != -1)
                            {
                                item.length -= (offset - item.offset);
                                item.offset  = offset;
                                continue;
                            }
                            break;
                        case NalUnitType.SEQ_PARAMETER_SET:
                            if ((offset = findSignature(item, start + 1)) != -1)
                            {
                                item.length -= (offset - item.offset);
                                item.offset  = offset;
                                enqueueSps(item.data, start, offset - start);
                                continue;
                            }
                            break;
                        case NalUnitType.PIC_PARAMETER_SET:
                            if ((offset = findSignature(item, start + 1)) != -1)
                            {
                                item.length -= (offset - item.offset);
                                item.offset  = offset;
                                enqueuePps(item.data, start, offset - start);
                                continue;
                            }
                            break;
                    }
                }
                // Any other unit type ends the loop; missing parameter sets are then handled as in
                // the AVCC path.
                if (mSps != null && mPps != null)
                    break;
                applyConfig();
                if (mSps != null && mPps != null)
                    break;
                Logger.showVerbose();
                item.length = 0;
                break;
            }
        }
        return super.enqueue(item);
    }

    @Override
    public void setDecoderConfig(byte[] config)
    {
        // Reports the picture size from the SPS stored at byte 8, with its length at bytes 6-7, as
        // soon as a configuration is set, before any stream data arrives.
        super.setDecoderConfig(config);
        if (config != null && config.length > 0)
        {
            // Начало SPS
            int offset = 8;
            if (offset > config.length)
                return;
            // SPS size
            int size = ByteBuffer.wrap(config, offset - 2, 2).order(ByteOrder.BIG_ENDIAN).getShort() & 0xFFFF;

            // The size is parsed only when the whole SPS fits in the array.
            if (offset + size <= config.length)
                videoSizeChanged(config, offset, size);
        }
    }

    public void videoSizeChanged(byte[] config, int offset, int length)
    {
        // Native code reads the width and height from the SPS bytes, and the two-int overload of
        // VideoDecoder receives them.
        videoSizeChanged(Native.getWidth(config, offset, length), Native.getHeight(config, offset, length));
    }
}
