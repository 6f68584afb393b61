/*
 * Sink interface that is also a WritableByteChannel. Its write and emit methods return the sink
 * itself, so calls can be chained, while writeAll returns a long instead. buffer exposes the
 * underlying Buffer.
 */
package unnamed;

import okio.Sink;
import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeByte(int p1) throws IOException;

    BufferedSink writeShort(int p1) throws IOException;

    BufferedSink writeByteArray(byte[] p1) throws IOException;

    BufferedSink writeByteString(ByteString p1) throws IOException;

    long writeAll(ByteSource p1) throws IOException;

    BufferedSink emit() throws IOException;

    Buffer buffer();

    @Override
    void flush() throws IOException;

    BufferedSink writeUtf8(String p1) throws IOException;

    BufferedSink writeDecimalLong(long p1) throws IOException;

    BufferedSink writeBytesRange(byte[] p1, int i, int p2) throws IOException;

    BufferedSink writeHexLong(long p1) throws IOException;

    BufferedSink emitCompleteSegments() throws IOException;

    BufferedSink writeInt(int p1) throws IOException;
}
