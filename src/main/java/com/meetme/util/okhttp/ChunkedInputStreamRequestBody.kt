/*
 * Request body for one chunk of a larger upload that sends only that chunk's share of the stream
 * and reports progress through the parent's counting sink.
 */
package com.meetme.util.okhttp

import io.wondrous.sns.util.chunkCount
import io.wondrous.sns.util.maxChunkBytes
import java.io.InputStream
import okio.BufferedSink
import okio.buffer
import okio.source

class ChunkedInputStreamRequestBody(
    private val inputStream: InputStream,
    private val fileSize: Long,
    private val chunkIndex: Int,
    mimeType: String,
    private val callback: InputStreamRequestBody.UploadCallback
) : InputStreamRequestBody(inputStream, fileSize, mimeType, callback) {

    override fun contentLength(): Long {
        val totalChunks = fileSize.chunkCount()
        // Every chunk but the last is maxChunkBytes() long; the last takes the remainder, which is
        // fileSize minus the bytes of the chunkIndex chunks before it.
        return if (chunkIndex < totalChunks - 1) {
            maxChunkBytes()
        } else fileSize - (maxChunkBytes() * chunkIndex)
    }

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink, callback).buffer()
        countingSink.write(
            inputStream.source(),
            contentLength()
        )
        countingSink.flush()
    }
}
