/*
 * Supplies a file; implementations must never return null.
 */
package app.http;

import androidx.annotation.NonNull;

import java.io.File;

public interface CacheFileProvider {

    @NonNull
    File getFile();
}
