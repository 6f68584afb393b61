package unnamed;

import java.io.File;

/**
 * Holds a file reference.
 *
 */
public class FileHolder extends ValueHolder<File> {

    /**
     * @param file - reference to file
     */
    public FileHolder(File file) {
        super(file);
    }
}
