package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * A source of bytes that are read into a {@link Buffer}.
 */
public interface ByteSource extends Closeable {
  /**
   * Reads bytes from this source into {@code sink}.
   *
   * @param sink the buffer to read into.
   * @param byteCount the number of bytes to read.
   */
  long read(Buffer sink, long byteCount) throws IOException;

  /**
   * Closes this source.
   */
  @Override void close() throws IOException;

  /**
   * The Timeout tied to this source, which callers can set to limit how long reads block.
   */
  Timeout timeout();
}
