/*
 * Reads header lines from a BufferedSource up to the first empty line and builds a Headers from
 * them. One character budget is shared by every readLine call on the reader, so it caps all the
 * headers together, not each line.
 */
package app.http.headers

import app.http.Headers
import okio.BufferedSource

class HeadersReader(
    val source: BufferedSource,
) {

    // Remaining number of characters that may still be read for the headers.
    private var headerLimit = HEADER_LIMIT

    fun readHeaders(): Headers {
        val builder = Headers.Builder()

        while (true) {
            val line = readLine()
            // The empty line ends the block; it is read but not added.
            if (line.length == 0) break

            builder.addLenient(line)
        }

        return builder.build()
    }

    fun readLine(): String {
        // readUtf8LineStrict throws EOFException if no newline comes within headerLimit or before
        // the source ends.
        val line = source.readUtf8LineStrict(headerLimit)
        headerLimit -= line.length
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 262144L
    }
}
