package unnamed;

import java.nio.ByteBuffer;

public class ChunkedBodyFilter extends FilteredSink {
    public ChunkedBodyFilter(DataSink parent) {
        super(parent);
    }

    // Writes an empty buffer as the terminating chunk while the buffer limit is lifted, then sets the limit to 0
    @Override
    public void end() {
        setMaxBuffer(Integer.MAX_VALUE);
        write(new Buffer2());
        setMaxBuffer(0);
    }

    // Frames the data as a chunk: hex length plus CRLF in front, CRLF behind
    @Override
    public Buffer2 filter(Buffer2 pooled) {
        // The length is read before the header is added, so it counts only the payload; 26 bytes
        // give "1a\r\n", and an empty buffer gives the closing "0\r\n\r\n".
        ByteBuffer header = ByteBuffer.wrap((Integer.toString(pooled.remaining(), 16) + "\r\n").getBytes());
        pooled.addFirst(header);

        ByteBuffer footer = ByteBuffer.wrap("\r\n".getBytes());
        pooled.add(footer);

        return pooled;
    }
}
