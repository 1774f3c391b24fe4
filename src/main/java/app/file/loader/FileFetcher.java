package app.file.loader;

import java.io.File;

import app.glide.transform.b_2;

/**
 * Wraps a {@link File}.
 */
public class FileFetcher extends b_2<File> {
    /**
     * @param file The file to wrap.
     */
    public FileFetcher(File file) {
        // The file goes straight to b_2 without any checks here.
        super(file);
    }
}
