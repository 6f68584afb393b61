/*
 * A call that exposes an okio body Sink and abort().
 */
package unnamed;

import java.io.IOException;

import okio.Sink;

public interface HttpCall {
  Sink body() throws IOException;
  void abort();
}
