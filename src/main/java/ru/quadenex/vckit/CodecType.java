/*
 * Integer identifiers for codec types, one constant each; the private constructor prevents
 * instances.
 */
package ru.quadenex.vckit;

final class CodecType {

    public static final int AAC = 1;
    public static final int H264 = 2;
    public static final int MP2 = 3;
    public static final int MP3 = 4;
    public static final int MPEG2 = 5;

    private CodecType() {
    }

}
