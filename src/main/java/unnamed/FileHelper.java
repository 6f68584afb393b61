package unnamed;

import java.io.File;

/**
 * Thin wrapper over basic {@link File} operations.
 */
class FileHelper {

    public boolean fileExists(File f) {
        return f.exists();
    }

    public File newFile(String path) {
        return new File(path);
    }

    public long getFileLength(File file) {
        // Returns 0 when the file does not exist.
        return file.length();
    }
}
