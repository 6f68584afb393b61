package unnamed;

import com.koushikdutta.async.AsyncServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileResponseSink extends e41 {
  public FileResponseSink(AsyncServer server, File file) {
    super(server);
    this.file = file;
  }

  File file;

  @Override
  public OutputStream b() throws IOException {
    // The file is opened only when no stream is set yet. FileOutputStream overwrites an existing
    // file.
    OutputStream result = super.b();

    // no stream set yet: open the file and use it from now on
    if (result == null) {
      result = new FileOutputStream(file);
      // Registering the stream through d lets later calls reuse it rather than reopen the file.
      d(result);
    }

    return result;
  }
}
