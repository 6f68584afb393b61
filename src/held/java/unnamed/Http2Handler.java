/*
 * Callbacks for events on incoming HTTP/2 streams: stream resets, data, response headers and
 * request headers. NONE is a ready-made handler that ignores resets and returns true from each of
 * the other callbacks.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public interface Http2Handler {
   Http2Handler NONE = new Http2Handler() {
      @Override
      public void rstStream(int streamId, ErrorCode errorCode) {
      }

      @Override
      public boolean onData(int streamId, BufferedSourceReader source, int byteCount, boolean inFinished) throws IOException {
         // The payload is skipped rather than left unread, so the source is advanced past these
         // byteCount bytes even though NONE does not use them.
         source.skip((long)byteCount);
         return true;
      }

      @Override
      public boolean onHeaders(int streamId, List<Http2Header> responseHeaders, boolean inFinished) {
         return true;
      }

      @Override
      public boolean onRequest(int streamId, List<Http2Header> requestHeaders) {
         return true;
      }
   };

   void rstStream(int streamId, ErrorCode errorCode);

   boolean onData(int streamId, BufferedSourceReader source, int byteCount, boolean inFinished) throws IOException;

   boolean onHeaders(int streamId, List<Http2Header> responseHeaders, boolean inFinished);

   boolean onRequest(int streamId, List<Http2Header> requestHeaders);
}
