/*
 * Declares an asynchronous contract for downloading a remote file into a base directory, unzipping
 * a local archive there, and deleting files.
 */
package io.wondrous.sns.util.loader;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface FileLoader {
    Completable downloadFile(String url, String fileName, String basePath);
    Single<File> downloadFileAsSingle(String url, String fileName, String basePath);
    Completable unzipLocalFile(String fileName, String basePath);
    boolean deleteFile(String filePath);
}
