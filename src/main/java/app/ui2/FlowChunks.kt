/*
 * Groups upstream elements into lists that are flushed either by size or by a fixed timer. Two
 * coroutines in one channelFlow share a queue and take snapshots under its lock, so no element is
 * sent twice.
 */
package app.ui2

import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Buffers elements from [this] and emits them in chunks: once [maxSize] elements are buffered and
 * [countFlushPredicate] allows it, and on every tick of [time].
 */
fun <T> Flow<T>.bufferChunks(
        maxSize: Int,
        bufferSize: Int,
        time: Duration,
        countFlushPredicate: () -> Boolean
): Flow<List<T>> = channelFlow {
    val buffer = ConcurrentLinkedQueue<T>()
    suspend fun sendChunk(chunk: List<T>) = send(chunk)

    flow {
        while (true) {
            delay(time.toMillis())
            emit(Unit)
        }
    }.onEach {
        // Timer ticks send whatever has gathered, and empty ticks send nothing.
        synchronized(buffer) {
            buffer.toList().also { buffer.clear() }
        }.let {
            if (it.isNotEmpty()) sendChunk(it)
        }
    }.launchIn(this)

    // The upstream buffer holds up to bufferSize elements and suspends the producer when full.
    this@bufferChunks.buffer(bufferSize, BufferOverflow.SUSPEND).onEach {
        val currentBuffer: List<T>? =
                synchronized(buffer) {
                    buffer.add(it)
                    // With maxSize 3, the third element flushes if the predicate agrees; otherwise
                    // the queue keeps growing until a tick.
                    if (buffer.size >= maxSize && countFlushPredicate())
                            buffer.toList().also { buffer.clear() }
                    else null
                }
        currentBuffer?.let {
            if (it.isNotEmpty()) sendChunk(it)
        }
    }.launchIn(this)

    // Suspends until the channel is closed or the producer is cancelled.
    awaitClose()
}
