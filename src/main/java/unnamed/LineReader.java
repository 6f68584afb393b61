package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Wraps an existing {@link InputStream} and allows reading lines of text.
 * <p>
 * {@code LineReader} uses an internal buffer to reduce the number of I/O calls to the underlying
 * {@link InputStream}.
 * <p>
 * Note that this implementation does not accept '\r' on itself as a valid line terminator.
 * <p>
 * {@link #close()} will close the wrapped {@link InputStream}.
 */
class LineReader implements Closeable {
	private final InputStream stream;
	private final Charset charset;
	private byte[] buffer;
	private int position, end;

	public LineReader(InputStream in, Charset charset) {
		// Default buffer of 8192 bytes.
		this(in, 8192, charset);
	}

	public LineReader(InputStream in, int capacity, Charset charset) {
		if (in == null || charset == null) {
			throw null;
		}
		if (capacity < 0) {
			throw new IllegalArgumentException("capacity <= 0");
		}
		// Only the charset US-ASCII is accepted; any other charset fails here.
		if (!charset.equals(StandardCharsets.US_ASCII)) {
			throw new IllegalArgumentException("Unsupported encoding");
		}

		this.stream = in;
		this.charset = charset;
		buffer = new byte[capacity];
	}

	/**
	 * Indicates if the wrapped {@link InputStream} returned -1, just like the
	 * return of {@link InputStream#read()}, while a line was being read.
	 *
	 * @return see {@link InputStream#read()}.
	 */
	public boolean isEof() {
		// end becomes -1 before each refill while a line spans buffers, and stays -1 when that
		// refill hits end of stream.
		return end == -1;
	}

	/**
	 * Closes the associated input stream and frees the internal buffer. After close, this
	 * {@code LineReader} cannot be used again.
	 * <p>
	 * If this {@code LineReader} is already closed, calling {@code close()} will not take any action.
	 * </p>
	 *
	 * @throws IOException if an error occurs while closing the associated input stream.
	 */
	@Override
	public void close() throws IOException {
		// Locking on the stream serialises close with readLine.
		synchronized (stream) {
			if (buffer != null) {
				buffer = null;
				stream.close();
			}
		}
	}

	/**
	 * Reads the next line contained in the underlying InputStream.
	 * <p>
	 * A line is terminated by a line feed ('\n'); a carriage return right before it is dropped.
	 * Lone carriage returns ('\r') are not considered line terminators.
	 * </p>
	 *
	 * @return the String containing the contents of the line.
	 * @throws IOException If {@code LineReader} is closed, an I/O error occurs or the end of the
	 *                     stream is reached ({@link EOFException}).
	 */
	public String readLine() throws IOException {
		synchronized (stream) {
			if (buffer == null) {
				throw new IOException("LineReader is closed");
			}
			// Are there buffered characters?
			if (position >= end) {
				// Refill only when nothing is buffered; at end of stream this throws EOFException.
				fillBuffer();
			}
			// Search for LF look as many times it is necessary to complete the line
			for (int i = position; i != end; ++i) {
				if (buffer[i] == '\n') {
					int c = i;
					/*从line的开头至结尾，计算字节数量*/
					if (i != position) {
						final byte aBuffer = buffer[i - 1];
						if (aBuffer == '\r') {
							c--;
						}
					}
					/*转成字符*/
					String res = new String(buffer, position, c - position, charset.name());
					// Step past the LF so the next call starts on the following line.
					position = i + 1;
					return res;
				}
			}

			// The line spans buffers, so the bytes are collected here, with 80 bytes of slack.
			// toString drops a trailing CR, even one that ended an earlier chunk before the LF.
			ByteArrayOutputStream out = new ByteArrayOutputStream(end - position + 80) {
				@Override
				public String toString() {
					int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e);
					}
				}
			};

			loop:
			while (true) {
				out.write(buffer, position, end - position);
				// An unterminated last line is never returned: the EOFException from the refill
				// propagates and the collected bytes are lost.
				end = -1;
				fillBuffer();
				for (int i = position; i != end; ++i) {
					if (buffer[i] == '\n') {
						// Write only the bytes before the LF in this chunk; an LF at position adds
						// nothing.
						if (i != position) {
							out.write(buffer, position, i - position);
						}
						position = i + 1;
						break loop;
					}
				}
			}
			return out.toString();
		}
	}

	private void fillBuffer() throws IOException {
		int result = stream.read(buffer, 0, buffer.length);
		if (result == -1) {
			throw new EOFException();
		}
		position = 0;
		end = result;
	}
}
