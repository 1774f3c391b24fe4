/*
 * Maps a content URI to a file extension, classifies extensions as image or video, and splits
 * sizes into 50 MiB chunks.
 */
package io.wondrous.sns.util

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

fun Uri.getFileExtension(contentResolver: ContentResolver): String? =
        MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(this))

/**
 * Matching is exact and case-sensitive, so "JPG" yields "unknown".
 */
fun String.mediaType() = when {
    isPhotoFile() -> "image"
    isVideoFile() -> "video"
    else -> "unknown"
}

fun maxChunkBytes() = 50L.megabytesToBytes()
/**
 * Rounds up: 120 MiB gives ceil(120 / 50) = 3 chunks, and 0 bytes gives 0.
 */
fun Long.chunkCount() = Math.ceil(toDouble() / maxChunkBytes()).toInt()
fun Long.megabytesToBytes() = this * 1024 * 1024

fun String.isPhotoFile(): Boolean =
        this == "png" || this == "jpg" || this == "jpeg" || this == "bmp"

fun String.isVideoFile(): Boolean =
        this == "mp4" || this == "mov" || this == "mpeg" || this == "avi" || this == "gif"
