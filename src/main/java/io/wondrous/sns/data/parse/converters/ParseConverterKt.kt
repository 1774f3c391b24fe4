/*
 * Converts raw response maps into discover items and pages of videos. convertDiscoverItems reads
 * each entry of the "items" list and maps its card and layout strings to enums. It runs the
 * entry's "result" map through the subclass's normalizeMap and then toScoredCollection.
 * toScoredCollection pairs each video with its matching metadata and keeps the collection's next
 * cursor.
 */
package io.wondrous.sns.data.parse.converters

import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.VideoCollection
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverItem
import io.wondrous.sns.data.model.discover.DiscoverLayoutType

internal abstract class ParseConverterKt {

    abstract fun normalizeMap(map: Map<String, Any?>): Map<String, Any?>

    fun convertDiscoverItems(map: Map<String, Any>):
            List<DiscoverItem> {
        // The casts are unchecked, so a missing key or a value of the wrong type throws while the
        // list is being mapped.
        return (map["items"] as List<Map<String, Any>>).map {
            val cardType = it["cardType"] as String
            val name = it["title"] as String
            val source = it["source"] as String
            val result = it["result"] as Map<String, Any?>
            val layoutType = it["layoutType"] as String
            // A mutable copy of result is what goes to normalizeMap.
            val collection = toScoredCollection(VideoCollection(normalizeMap(result.toMutableMap())))
            DiscoverItem(toCardType(cardType), name, source, toLayoutType(layoutType), collection)
        }
    }

    private fun toCardType(string: String): DiscoverCardType {
        // Any string not listed falls back to MEDIUM_SQUARE, the same value "mediumSquare" gives.
        return when (string) {
            "circle" -> DiscoverCardType.CIRCLE
            "smallSquare" -> DiscoverCardType.SMALL_SQUARE
            "mediumSquare" -> DiscoverCardType.MEDIUM_SQUARE
            else -> DiscoverCardType.MEDIUM_SQUARE
        }
    }

    private fun toLayoutType(string: String): DiscoverLayoutType {
        // Every value other than "feed" becomes MARQUEE.
        return when (string) {
            "feed" -> DiscoverLayoutType.FEED
            else -> DiscoverLayoutType.MARQUEE
        }
    }

    fun toScoredCollection(collection: VideoCollection): Page<VideoItem> {
        // Videos keep their order. Each video takes the first metadata whose snsVideoId equals its
        // objectId; without a match, the VideoItem is built from the video alone.
        val items = collection.objects.map { video ->
            collection.metaData.firstOrNull { metadata ->
                video.objectId == metadata.snsVideoId
            }?.let {
                VideoItem(video, it)
            } ?: VideoItem(video)
        }
        return Page(items, collection.nextCursor)
    }
}
