/*
 * Fetches discover content from VideoApi, turns the raw response maps into models through
 * ParseConverter, and wraps the results in Page objects. getDiscoverBroadcasts picks a path from
 * the shape of the cursor. A "source:score" cursor pages through one source and wraps its videos
 * in a single feed DiscoverItem. Any other cursor fetches categories, and a page that ends with a
 * feed item but has no next cursor gets a built "source:score" cursor, so the next call moves to
 * per-source paging. Request failures are re-raised through converter.convertException by
 * errorHandler.
 */
package io.wondrous.sns.data.parse

import io.reactivex.functions.Function
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.api.parse.VideoApi
import io.wondrous.sns.data.api.converter.convertLiveFeedTabToString
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.VideoCollection
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverItem
import io.wondrous.sns.data.model.discover.DiscoverLayoutType
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.data.parse.util.ParseUtil
import io.reactivex.Flowable

internal abstract class ParseVideoRepositoryKt(
        private val videoApi: VideoApi,
        private val converter: ParseConverter
) : VideoRepository {

    override fun getDiscoverBroadcasts(
        liveFeedTabs: List<LiveFeedTab>,
        cursor: String,
        filters: SnsSearchFilters?
    ): Flowable<Page<DiscoverItem>> {
        // A cursor of the form "source:score" pages through a single source
        val broadcastsBySource = cursor.split(":")
        return when {
            // For example, "music:150" splits into ["music", "150"] and asks source "music" for 20
            // items from score "150". A cursor with no colon, including an empty one, or with more
            // than one colon goes to the category request instead.
            broadcastsBySource.size == 2 -> {
                val source = broadcastsBySource[0]
                getDiscoverBroadcastsBySource(broadcastsBySource[1], 20, source, filters)
                    .map {
                        val discoverItem = DiscoverItem(DiscoverCardType.MEDIUM_SQUARE, "More for you", source, DiscoverLayoutType.FEED, it)
                        // The next cursor keeps the source prefix, so the following call takes
                        // this branch again; a null page cursor gives a null cursor and ends
                        // paging.
                        Page(listOf(discoverItem), it.cursor?.let { next -> "$source:$next" })
                    }
            }
            else -> {
                getDiscoverCategories(liveFeedTabs, cursor, filters)
                    .map { collection ->
                        val lastItem = collection.items.lastOrNull()
                        // Only a page with no server cursor whose last item is a feed gets a built
                        // cursor; every other page passes through unchanged.
                        if (collection.cursor == null && lastItem != null && lastItem.layoutType == DiscoverLayoutType.FEED) {
                            Page(collection.items, buildCursor(collection.items, lastItem))
                        } else {
                            collection
                        }
                    }
            }
        }
    }

    override fun getDiscoverBroadcastsBySource(score: String, pageSize: Int, source: String, filters: SnsSearchFilters?): Flowable<Page<VideoItem>> {
        // The error handler comes before toScoredCollection, so only failures up to that point are
        // converted.
        return videoApi.getDiscoverBroadcasts(score, pageSize, source, ParseUtil.searchFiltersToParams(filters))
            .toFlowable()
            .map(converter::normalizeMap)
            .map { VideoCollection(it) }
            .onErrorResumeNext(errorHandler())
            .map(converter::toScoredCollection)
    }

    override fun getDiscoverCategories(liveFeedTabs: List<LiveFeedTab>, cursor: String, filters: SnsSearchFilters?): Flowable<Page<DiscoverItem>> {
        // The response's "nextCursor" entry becomes the page cursor; if the key is absent, the
        // cursor is null.
        return videoApi.getDiscoverCategories(liveFeedTabs.convertLiveFeedTabToString(), cursor, ParseUtil.searchFiltersToParams(filters))
                .toFlowable()
                .map { m ->
                    scoredCollection(converter.convertDiscoverItems(m), m["nextCursor"] as String?)
                }
                .onErrorResumeNext(errorHandler())
    }

    // Builds a "source:score" cursor from the first non-feed item of the feed item's source
    private fun buildCursor(items: List<DiscoverItem>, feedItem: DiscoverItem): String {
        // This takes the first matching item, not the last one: the same source and a non-feed
        // layout. For example, a feed from "music" plus a marquee item from "music" whose
        // collection cursor is "80" gives "music:80". With no match, or a null cursor, the score
        // falls back to "0".
        val lastItem = items.firstOrNull {
            it.source == feedItem.source && it.layoutType != DiscoverLayoutType.FEED
        }
        return "${feedItem.source}:${lastItem?.collection?.cursor ?: "0"}"
    }

    /**
     * Each throwable is passed through converter.convertException and emitted again as a Flowable
     * error, so subscribers only see the converted exception.
     */
    fun <T> errorHandler(): Function<Throwable, Flowable<T>> {
        return Function {
            Flowable.error(converter.convertException(it))
        }
    }

    private fun scoredCollection(items: List<DiscoverItem>, score: String?) =
        Page(items, score)

    companion object
}
