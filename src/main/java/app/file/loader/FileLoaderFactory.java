package app.file.loader;

import androidx.annotation.NonNull;

import java.io.File;

import mf.g_2;
import mf.i_2;

import of.u_2;

/**
 * Passes a {@link File} through unchanged, wrapped in a {@link FileFetcher}.
 */
public class FileLoaderFactory implements i_2<File, File> {
    @Override
    public u_2<File> b(@NonNull File file, int width, int height, @NonNull g_2 options) {
        // Width, height and options are ignored, so every size request yields the same file.
        return new FileFetcher(file);
    }

    @Override
    public boolean a(@NonNull File file, @NonNull g_2 options) {
        // Accepts every file, whatever the options.
        return true;
    }
}
