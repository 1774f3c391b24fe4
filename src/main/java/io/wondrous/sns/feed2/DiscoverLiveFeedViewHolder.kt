/*
 * Binds one discover category row: a title plus a nested horizontal list of video cards ending in
 * a view-all card. Each bind replaces the nested list's decorations and adapter with fresh ones
 * built for the item's card type, and stores the item so the separate view-all click target can
 * open the same category. Both the click target and the trailing card end in
 * LiveFeedDiscoverActivity.start with the item's source and title. A touch listener on the nested
 * list decides when the parent may take over the gesture.
 */
package io.wondrous.sns.feed2

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.feed2.discover.DiscoverCategoryArgs
import io.wondrous.sns.feed2.discover.LiveFeedDiscoverActivity
import io.wondrous.sns.feed2.model.DiscoverFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory
import kotlin.math.abs

class DiscoverLiveFeedViewHolder(
        view: View,
        private val imageLoader: SnsImageLoader,
        private val broadcastListener: LiveFeedViewHolder.Listener
) : LiveFeedViewHolder(view) {

    /**
     * These views are required; a layout missing any of them fails as soon as the holder is
     * created.
     */
    private val titleView: TextView = view.findViewById<TextView>(R.id.category_name)!!
    private val itemsView: RecyclerView = view.findViewById<RecyclerView>(R.id.discover_items)!!
    private val viewAllClickTarget: View = view.findViewById<View>(R.id.view_all_click_target)!!

    /**
     * Null until the first bind, and clicks on the view-all target are ignored while it is null.
     */
    var feedItem: DiscoverFeedItem? = null

    private val discoverLiveFeedListener = object : DiscoverLiveFeedListener {
        override fun onViewAllClicked(args: DiscoverCategoryArgs) {
            LiveFeedDiscoverActivity.start(itemView.context, args)
        }
    }

    init {
        // On ACTION_DOWN the parent is barred from intercepting and the start point is recorded;
        // on a move where vertical travel exceeds horizontal travel, interception is allowed again
        // so the outer list can scroll.
        itemsView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private var downX = 0f
            private var downY = 0f

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                    downX = e.rawX
                    downY = e.rawY
                } else if (e.action == MotionEvent.ACTION_MOVE) {
                    val deltaX = abs(e.rawX - downX)
                    val deltaY = abs(e.rawY - downY)
                    if (deltaY > deltaX) {
                        // we want to perform vertical scrolling
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    } else if (!rv.canScrollHorizontally(1)) {
                        // This runs only when the vertical check fails. It keeps the parent barred
                        // whenever the list cannot scroll further right.
                        // the end is reached
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                // Returns the default value, so this listener only steers the parent and never
                // consumes touches itself.
                return super.onInterceptTouchEvent(rv, e)
            }

        })
        viewAllClickTarget.setOnClickListener {
            feedItem?.let {
                discoverLiveFeedListener.onViewAllClicked(DiscoverCategoryArgs(it.source, it.title))
            }
        }
    }

    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig) {
        when (item) {
            is DiscoverFeedItem -> bindFeed(item, config)
            null -> unbind()
            else -> error("Unsupported item = $item")
        }
    }

    private fun bindFeed(item: DiscoverFeedItem, config: LiveFeedViewHolderConfig) {
        feedItem = item
        titleView.text = item.title

        // Holders are recycled, so old decorations must be removed first; otherwise spacing and
        // decoration passes would stack up on every rebind.
        itemsView.clearItemDecorations()
        SpaceItemDecoration(
                leftMargin = R.dimen.sns_discover_video_item_left_right_margin,
                rightMargin = R.dimen.sns_discover_video_item_left_right_margin
        ).let(itemsView::addItemDecoration)

        val strategyFactory = DrawDecorationStrategyFactory(itemView.context)
        DiscoverLiveFeedDecoration(strategyFactory, config)
                .let(itemsView::addItemDecoration)

        val type = item.cardType
        val args = DiscoverCategoryArgs(item.source, item.title)
        // A new adapter is built on each bind because the card type and category args are
        // constructor values.
        val adapter = DiscoverItemAdapter(type, imageLoader, config, broadcastListener, discoverLiveFeedListener, args)
        itemsView.adapter = adapter
        adapter.submitList(item.videoItems)
    }

    private fun RecyclerView.clearItemDecorations() {
        while (this.itemDecorationCount > 0) {
            this.removeItemDecorationAt(0)
        }
    }

    private fun unbind() {
    }

}
