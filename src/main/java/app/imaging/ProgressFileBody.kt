/*
 * Streams a file as an OkHttp request body in 64 KB reads and calls the callback after each read
 * with the queue item id and the fraction sent so far.
 */
package app.imaging

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import java.io.File

/**
 * RequestBody that reports upload progress while streaming file bytes.
 */
class ProgressFileBody(
    private val file: File,
    private val contentType: MediaType?,
    private val queueItemId: String,
    private val progressCallback: (String, Double) -> Unit,
) : RequestBody() {

    override fun contentType(): MediaType? = contentType

    /**
     * Read from disk on each call, as is the length in writeTo.
     */
    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        var uploaded = 0L

        val source = Buffer()
        file.inputStream().use { input ->
            val buffer = ByteArray(SEGMENT_SIZE)
            var bytesRead: Int

            while (input.read(buffer).also { bytesRead = it } != -1) {
                source.write(buffer, 0, bytesRead)
                // Moves exactly the bytes just read, so source is empty before the next read.
                sink.write(source, bytesRead.toLong())
                uploaded += bytesRead

                // Report progress
                val progress = if (fileLength > 0) {
                    (uploaded.toDouble() / fileLength.toDouble())
                } else {
                    0.0
                }
                // Fraction is uploaded over length, e.g. 65536 of 262144 bytes gives 0.25. An
                // empty file reports 0.0, and values are clamped to 0.0 to 1.0.
                progressCallback(queueItemId, progress.coerceIn(0.0, 1.0))
            }
        }
    }

    companion object {
        // 64 KB read segments
        private const val SEGMENT_SIZE = 64 * 1024
    }
}
