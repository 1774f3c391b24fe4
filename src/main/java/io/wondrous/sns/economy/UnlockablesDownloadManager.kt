/*
 * Downloads files from their URLs into an unlockables folder under the given root directory, and
 * names each file after the MD5 hash of its URL, so a given URL always gets the same file name.
 */
package io.wondrous.sns.economy

import io.reactivex.Single
import io.wondrous.sns.util.loader.FileLoader
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

class UnlockablesDownloadManager(
    private val fileLoader: FileLoader,
    rootDir: File
) {

    private val unlockablesPath = rootDir.resolve("unlockables").toString()

    /**
     * MessageDigest is not thread-safe, so generateMd5Name locks on this one shared instance for
     * each digest.
     */
    private val md = MessageDigest.getInstance("MD5")

    fun downloadUnlockable(url: String): Single<File> =
        fileLoader.downloadFileAsSingle(url, unlockablesPath, generateMd5Name(url))

    // Hex MD5 of the url, zero-padded to 32 characters
    fun generateMd5Name(url: String): String =
        BigInteger(1, synchronized(md) { md.digest(url.toByteArray()) }).toString(16).padStart(32, '0')
}
