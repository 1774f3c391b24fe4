/*
 * Loads File models as File resources without change; b wraps the input and a accepts every input.
 */
package app.file.loader;

import androidx.annotation.NonNull;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.engine.Resource;

/**
 * Passes a {@link File} through unchanged, wrapped in a {@link FileFetcher}.
 */
public class FileLoaderFactory implements ModelLoader<File, File> {
    @Override
    public Resource<File> b(@NonNull File file, int width, int height, @NonNull Options options) {
        // Width, height and options go unused, so every requested size gets the same file.
        return new FileFetcher(file);
    }

    @Override
    public boolean a(@NonNull File file, @NonNull Options options) {
        return true;
    }
}
