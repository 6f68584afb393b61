/*
 * AAC audio decoder: the base class parses the format JSON, and this constructor fixes the MIME
 * type.
 */
package ru.quadenex.vckit;

class AacDecoder extends AudioDecoder {

    public static final String MIME_TYPE = "audio/mp4a-latm";

    private AacDecoder(long id, String format) {
        super(id, format);
        setMimeType(MIME_TYPE);
    }

}
