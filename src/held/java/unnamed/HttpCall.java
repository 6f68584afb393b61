package unnamed;

import java.io.IOException;

/**
 * One HTTP exchange: body() may throw IOException, and abort() stops the call.
 */
public interface HttpCall {
  fq1 body() throws IOException;
  void abort();
}
