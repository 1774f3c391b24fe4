/*
 * Downloads URLs through the file loader into a "snapchat" subfolder of the root directory, naming
 * each file after the MD5 hash of its URL.
 */
package com.selvetor.virality

import io.reactivex.Single
import io.wondrous.sns.util.loader.FileLoader
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

class SnapchatDownloadManager(private val fileLoader: FileLoader, rootDir: File) {
    private val cacheDirectoryPath = rootDir.resolve("snapchat").toString()
    private val md5Digest: MessageDigest = MessageDigest.getInstance("MD5")

    fun download(url: String): Single<File> {
        return fileLoader.downloadFileAsSingle(
            url,
            cacheDirectoryPath,
            generateMd5Name(url)
        )
    }

    private fun generateMd5Name(url: String): String {
        // One MessageDigest is shared, so digesting is locked; padding restores leading zeros,
        // which keeps every name at 32 hex digits.
        return synchronized(md5Digest) { md5Digest.digest(url.toByteArray()) }
            .let { BigInteger(1, it).toString(16).padStart(32, '0') }
    }
}
