/*
 * Extracts a zip archive off the main thread into a new, uniquely named directory under parentDir
 * and returns that directory on success. Entries are streamed one at a time. Each target path is
 * normalized and checked to stay inside the extraction directory, and entries that fail the check
 * are skipped without stopping extraction. The expected failure types become Result.Error with a
 * message, and the finally block deletes the directory whenever the success step is not reached.
 */
package app.webapp

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipException
import java.util.zip.ZipInputStream

/**
 * Zip implementation of Unzipper that extracts archives into a temporary
 * extraction directory created within the parent directory.
 */
class ZipFileUnzipper : Unzipper {
    override suspend fun unzip(zipFile: Path, parentDir: Path): Unzipper.Result = withContext(Dispatchers.IO) {
        // Holds the extraction directory only while work is unfinished, which tells finally what
        // to delete.
        var partialDir: Path? = null
        try {
            Files.createDirectories(parentDir)
            // The generated unique name keeps repeated or concurrent extractions into the same
            // parent from colliding.
            val tempDir = Files.createTempDirectory(parentDir, "mercury_extract_")
            partialDir = tempDir

            ZipInputStream(Files.newInputStream(zipFile)).use { zipInputStream ->
                var entry = zipInputStream.nextEntry
                while (entry != null) {
                    // normalize collapses ".." segments, so "../x" from
                    // parentDir/mercury_extract_N becomes parentDir/x and fails the component-wise
                    // startsWith check; an absolute entry name also resolves outside and is
                    // skipped.
                    val newFile = tempDir.resolve(entry.name).normalize()

                    // Reject entries that would escape the extraction directory
                    if (!newFile.startsWith(tempDir)) {
                        Log.w("FileUnzipper", "Skipping suspicious zip entry: ${entry.name}")
                        zipInputStream.closeEntry()
                        entry = zipInputStream.nextEntry
                        continue
                    }

                    if (entry.isDirectory) {
                        Files.createDirectories(newFile)
                    } else {
                        // Parents are created because a file entry may come before, or without, an
                        // entry for its directory.
                        Files.createDirectories(newFile.parent)
                        // The default options truncate an existing file, so with duplicate entry
                        // names the last one wins.
                        Files.newOutputStream(newFile).use { out ->
                            zipInputStream.copyTo(out)
                        }
                    }

                    zipInputStream.closeEntry()
                    entry = zipInputStream.nextEntry
                }
            }

            Log.d("FileUnzipper", "Extracted zip to $tempDir")
            // Clearing this before returning is what stops finally from deleting the result.
            partialDir = null
            Unzipper.Result.Success(tempDir)
        } catch (e: ZipException) {
            val error = "Malformed or corrupt zip archive: ${e.message}"
            Log.e("FileUnzipper", error)
            Unzipper.Result.Error(error)
        } catch (e: SecurityException) {
            val error = "Security violation during zip extraction: ${e.message}"
            Log.e("FileUnzipper", error)
            Unzipper.Result.Error(error)
        } catch (e: IOException) {
            val error = "I/O error during zip extraction: ${e.message}"
            Log.e("FileUnzipper", error)
            Unzipper.Result.Error(error)
        } catch (e: IllegalArgumentException) {
            val error = "Invalid zip entry: ${e.message}"
            Log.e("FileUnzipper", error)
            Unzipper.Result.Error(error)
        } finally {
            // An extraction that did not complete leaves no directory behind.
            partialDir?.let { removeDir(it) }
        }
    }

    private fun removeDir(dir: Path) {
        // File.deleteRecursively keeps going past failures and returns false if anything remains.
        if (!dir.toFile().deleteRecursively()) {
            Log.w("FileUnzipper", "Could not fully remove $dir")
        }
    }

    companion object {
    }
}
