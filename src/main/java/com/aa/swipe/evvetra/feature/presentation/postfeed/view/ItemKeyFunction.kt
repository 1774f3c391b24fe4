/*
 * Builds a lazy list key for a row by passing the index and its item to the given key function.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import app.match.PostFeedItem

internal class ItemKeyFunction(
    private val key: (index: Int, item: PostFeedItem) -> Any,
    private val items: List<PostFeedItem>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
