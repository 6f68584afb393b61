/*
 * Declares a buffered byte reader that is both a ByteSource and a ReadableByteChannel. It adds
 * okio-style reads of bytes, shorts, ints, longs, strings, byte arrays and ByteStrings, plus
 * skipping, searching, range comparison and copying to a Sink. It also exposes its Buffer and an
 * InputStream view.
 */
package unnamed;

import okio.Sink;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

public interface BufferedSourceReader extends ByteSource, ReadableByteChannel {
   Buffer buffer();

   boolean request(long byteCount) throws IOException;

   void require(long byteCount) throws IOException;

   boolean exhausted() throws IOException;

   String readUtf8() throws IOException;

   byte readByte() throws IOException;

   void readFully(byte[] sink) throws IOException;

   byte[] readByteArray() throws IOException;

   byte[] readByteArray(long byteCount) throws IOException;

   short readShort() throws IOException;

   short readShortLe() throws IOException;

   int readInt() throws IOException;

   int readIntLe() throws IOException;

   long readLong() throws IOException;

   long readLongLe() throws IOException;

   ByteString readByteString(long byteCount) throws IOException;

   /**
    * Http2Handler.NONE uses this to discard a data frame's payload, widening its int byteCount to
    * long.
    */
   void skip(long byteCount) throws IOException;

   long indexOf(byte value) throws IOException;

   long readAll(Sink sink) throws IOException;

   InputStream inputStream();

   String readString(Charset charset) throws IOException;

   String readUtf8Line(long limit) throws IOException;

   boolean rangeEquals(long offset, ByteString bytes) throws IOException;
}
