/*
 * Downloads a URL into a named file under a folder, and extracts a local zip archive into the
 * folder that holds it, each as deferred Rx work. A download reuses a file already at that path,
 * and a failed download removes what it wrote. Extraction stops at any entry whose path would land
 * outside the folder.
 */
package io.wondrous.sns.util.loader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * FileLoader over plain java.io: downloads a URL into a file under a folder, unzips a local archive
 * into its folder. The callers (sound, unlockable and snapchat downloads) pass the folder second and
 * the file name third, which this class follows.
 */
public class SnsFileLoader implements FileLoader {

    @Override
    public Completable downloadFile(String url, String basePath, String fileName) {
        return downloadFileAsSingle(url, basePath, fileName).ignoreElement();
    }

    @Override
    public Single<File> downloadFileAsSingle(String url, String basePath, String fileName) {
        // Nothing runs until subscription, and each subscription repeats the existence check and
        // the download.
        return Single.fromCallable(() -> {
            File dir = new File(basePath);
            dir.mkdirs();
            File file = new File(dir, fileName);
            // A file already at this path is returned as is, without a network request.
            if (!file.exists()) {
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                } catch (Exception e) {
                    // Removes the partly written file before rethrowing, so the next call fetches
                    // again rather than returning a truncated file.
                    file.delete();
                    throw e;
                }
            }
            return file;
        });
    }

    @Override
    public Completable unzipLocalFile(String fileName, String basePath) {
        return Completable.fromAction(() -> {
            File dir = new File(basePath);
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(dir, fileName)))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File target = new File(dir, entry.getName());
                    // Canonical paths resolve "..", so an entry named "../x" yields a path outside
                    // the folder plus separator and the extraction fails with an IOException.
                    // Entries written before it stay on disk.
                    if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Zip entry outside target folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        // Creates parent folders for files whose directory entries come later in
                        // the archive or are absent.
                        target.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(target)) {
                            // Copies only the current entry, since the zip stream reports end of
                            // stream at each entry's end.
                            copy(zip, out);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean deleteFile(String filePath) {
        return new File(filePath).delete();
    }

    /**
     * Copies in 8 KiB chunks until read returns -1. Neither stream is closed here.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
