/*
 * Declares a contract to process, observe and fetch feed items as attention.
 */
package app.attention

import app.feed.item.FeedItem
import kotlinx.coroutines.Job

interface AttentionProvider {
    fun process(attention: FeedItem): Job
    fun observe(): Job
    suspend fun fetch(): FeedItem?
}
