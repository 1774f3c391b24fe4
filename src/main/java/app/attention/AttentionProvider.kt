package app.attention

import app.feed.item.FeedItem
import tasks.TaskHandle

interface AttentionProvider {
    fun process(attention: FeedItem): TaskHandle
    fun observe(): TaskHandle
    /**
     * Nullable result, so every caller must handle receiving no item.
     */
    suspend fun fetch(): FeedItem?
}
