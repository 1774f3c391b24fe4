package imaging

import android.graphics.BitmapFactory
import java.util.WeakHashMap

/**
 * Keeps the decode options of threads that decode bitmaps, so a screen can cancel the decodes of its
 * own threads (ThreadSet) when it pauses.
 */
class DecodingManager private constructor() {

    /** The threads one screen decodes on; held weakly so finished threads are dropped. */
    class ThreadSet : Iterable<Thread> {
        private val threads = WeakHashMap<Thread, Any?>()

        override fun iterator(): Iterator<Thread> = threads.keys.iterator()
    }

    private val decodeOptions = WeakHashMap<Thread, BitmapFactory.Options>()

    /** Asks every running decode of the threads in threads to stop. */
    @Synchronized
    fun cancelDecoding(threads: ThreadSet) {
        for (thread in threads) {
            decodeOptions[thread]?.requestCancelDecode()
        }
    }

    companion object {
        private val instance = DecodingManager()

        @JvmStatic
        fun getInstance(): DecodingManager = instance
    }
}
