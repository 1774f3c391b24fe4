/*
 * Streams an InputStream as an OkHttp request body of a declared size and media type, routing
 * writes through a sink that reports cumulative progress.
 */
package com.meetme.util.okhttp

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import okio.source

open class InputStreamRequestBody(
    private val inputStream: InputStream,
    private val fileSize: Long,
    private val mimeType: String,
    private val callback: UploadCallback
) : RequestBody() {

    override fun contentLength(): Long {
        return fileSize
    }

    override fun contentType(): MediaType? = mimeType.toMediaType()

    override fun writeTo(sink: BufferedSink) {
        // Because the buffer sits over CountingSink, progress fires as buffered segments reach it,
        // and the final flush pushes the remainder so the last update is sent.
        val countingSink = CountingSink(sink, callback).buffer()
        val source = inputStream.source()
        source.use {
            countingSink.writeAll(it)
        }
        countingSink.flush()
    }

    inner class CountingSink(
        sink: Sink,
        val callback: UploadCallback
    ) : ForwardingSink(sink) {
        var bytesWritten = 0L
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // The total passed is always fileSize, whatever the body's contentLength() returns.
            callback.onProgressUpdate(bytesWritten, fileSize)
        }
    }

    interface UploadCallback {
        fun onProgressUpdate(bytesWritten:Long, contentLength: Long)
    }
}
