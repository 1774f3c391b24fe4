/*
 * Gives every row of the post list the same content type, null, whatever the item.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import app.match.PostFeedItem

internal class ItemContentTypeFunction(private val items: List<PostFeedItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
