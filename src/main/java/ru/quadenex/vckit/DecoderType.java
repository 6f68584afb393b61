/*
 * Integer codes for decoder kinds, with AUTO as zero; the private constructor keeps the class
 * constant-only.
 */
package ru.quadenex.vckit;

final class DecoderType
{
    public static final int AUTO        = 0;
    public static final int FFMPEG      = 1;
    public static final int OPEN_MAX    = 2;
    public static final int MEDIA_CODEC = 3;
    public static final int OPUS        = 4;

    private DecoderType()
    {
    }
}
