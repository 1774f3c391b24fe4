/*
 * Shows the Next Date live feed as a grid of broadcasts, with a horizontal marquee of broadcasts
 * placed as a row above the grid through a merge adapter. The feed's data source is configured
 * once, from the first non-null NextDateLiveFeedConfig, before it is handed to the view model.
 * Parent view model LiveData decide whether the grid or a child dates fragment is visible, what
 * the marquee holds, and which of its labels show. The marquee helper is created lazily by the
 * first observer that touches it, and creating it inserts the marquee row at index 0 of adapter2.
 * The grid decoration and span lookup both rely on that row sitting at position 0.
 */
package io.wondrous.sns.feed2

import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter
import com.meetme.util.android.recyclerview.adapter.merge.SpanSizedViewHolder
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.FragmentTransactionBuilder
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.Views
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.nav.LiveBroadcastParams
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams
import io.wondrous.sns.data.config.NextDateLiveFeedConfig
import io.wondrous.sns.data.config.NextDateMarqueeConfig
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedNextDate
import io.wondrous.sns.marquee.ItemDataProvider
import io.wondrous.sns.marquee.MarqueeItemDecoration
import io.wondrous.sns.marquee.NearbyMarqueeAdapter
import io.wondrous.sns.nextdate.datenight.DateNightDatesFragment
import io.wondrous.sns.nextdate.dateshistory.DatesFragment
import io.wondrous.sns.nextdate.marquee.NextDateTab
import io.wondrous.sns.tracking.fromVideoItem
import io.wondrous.sns.ui.SpacingItemDecoration
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory
import io.wondrous.sns.ui.decorations.EnabledItemDecorations
import io.wondrous.sns.util.extensions.letIfBothNonNull
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import com.aa.swipe.R

class LiveFeedNextDateFragment : AbsLiveFeedFragment<LiveFeedNextDateFragment>() {

    companion object

    /**
     * Configured in onLiveFeedInit before it is passed to the view model.
     */
    @Inject
    lateinit var dataSourceFactory: SnsDataSourceLiveFeedNextDate.Factory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    /**
     * Wraps the feed's main adapter, and NextDateMarqueeHelper adds the marquee row to it at index
     * 0. It also supplies the span size of each position to the grid's SpanSizeLookup.
     */
    private val adapter2 = MergeAdapter()

    private lateinit var subTabFragmentContainer: FrameLayout
    /**
     * The child fragment shown for MY_DATE or FREE_DRINKS. Each tab change removes it, and a new
     * instance is added if the new tab needs one.
     */
    private var subTabFragment: Fragment? = null

    private val layoutId = R.layout.sns_fragment_next_date_feed

    override fun getLayoutRes(): Int = layoutId

    override val liveFeedTab = LiveFeedTab.NEXT_DATE

    /**
     * Source tag for the main grid. Marquee taps choose their own tags in navigateToBroadcast.
     */
    override val feedSource = "nd_hot"

    override fun onLiveFeedInit() {
        val nextDateLiveFeedConfig = viewModel.nextDateLiveFeedConfig
        // Configures the data source once, as soon as a config is available
        nextDateLiveFeedConfig.observe(viewLifecycleOwner, object : Observer<NextDateLiveFeedConfig?> {
            override fun onChanged(config: NextDateLiveFeedConfig?) {
                // This reads the LiveData's current value, not the callback argument. Null
                // emissions are skipped and leave the observer registered. The observer removes
                // itself before applying the first non-null config, so later config changes do not
                // reconfigure the factory.
                nextDateLiveFeedConfig.value?.let { current ->
                    nextDateLiveFeedConfig.removeObserver(this)
                    dataSourceFactory.run {
                        minMarqueeToShow = current.minCount
                        mergeNearMeToFeed = current.mergeNearMeToHot
                        marqueePageSize = current.size
                        showDistanceBadge = current.showDistanceBadge
                        distanceKm = current.maxDistance
                    }
                    // Passed to the view model only after every field is set, so the view model
                    // receives a factory that already carries the config.
                    viewModel.setDataSourceFactory(dataSourceFactory)
                }
            }
        })
    }

    /**
     * Uses the subclass below, which leaves the marquee row at position 0 without side insets and
     * counts feed columns from position 1.
     */
    override fun createGridDecoration(): RecyclerView.ItemDecoration {
        return LiveGridWithMarqueeItemDecoration(
            feedTheme.itemSpacing,
            feedTheme.spanCount,
            feedTheme.includeTopEdge,
            feedTheme.includeEdge
        )
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return super.createLayoutManager().also { lm: RecyclerView.LayoutManager ->
            if (lm is GridLayoutManager) {
                // This lookup is installed only when the base class returns a GridLayoutManager.
                // Span sizes then come from adapter2, so the marquee row and the feed items each
                // report their own width.
                lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return adapter2.getSpanSize(position)
                    }
                }
            }
        }
    }

    override fun createFeedItemDecoration(): RecyclerView.ItemDecoration {
        val feedStyle = feedTheme.contextForCardItems
        val drawStrategyFactory = DrawDecorationStrategyFactory(feedStyle)
        return LiveFeedDateTabItemDecoration(drawStrategyFactory)
    }

    override fun onResume() {
        super.onResume()
        // The parent view model refreshes on every resume. On pull-to-refresh it refreshes before
        // the base class handles the request.
        parentViewModel.refresh()
    }

    override fun onRefreshRequested() {
        parentViewModel.refresh()
        super.onRefreshRequested()
    }

    private fun updateSubTabVisibility(subTabVisible: Boolean) {
        // Removes the current child fragment, if one is shown, and stores the value
        // FragmentUtils.removeFragment returns.
        subTabFragment = FragmentUtils.removeFragment(subTabFragment?.parentFragment, subTabFragment)
        // The child fragment container and the refresh layout are always given opposite
        // visibility.
        subTabFragmentContainer.setVisible(subTabVisible)
        refreshLayout.setVisible(!subTabVisible)
    }

    private fun showDateNightDates() {
        updateSubTabVisibility(true)
        // A new DateNightDatesFragment is added on every switch to this tab, after the previous
        // child has been removed.
        subTabFragment = FragmentTransactionBuilder.from(context)
            .parent(this)
            .fragment(DateNightDatesFragment.newInstance())
            .tag("DateNightDatesFragment")
            .into(R.id.sns_feed_next_date_fragment_container)
    }

    private fun showDates() {
        updateSubTabVisibility(true)
        // Same as showDateNightDates, but adds a DatesFragment tagged "DatesFragment".
        subTabFragment = FragmentTransactionBuilder.from(context)
            .parent(this)
            .fragment(DatesFragment.newInstance())
            .tag("DatesFragment")
            .into(R.id.sns_feed_next_date_fragment_container)
    }

    private fun hideSubTab() {
        updateSubTabVisibility(false)
    }

    override fun setupRecyclerView() {
        // The recycler view gets the merge adapter rather than the main adapter, so the marquee
        // row can sit in front of the feed items.
        adapter2.setMainAdapter(adapter)
        recyclerView.adapter = adapter2
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        subTabFragmentContainer = view.findViewById(R.id.sns_feed_next_date_fragment_container)!!
        // Null tabs and any tab not listed below leave the current view unchanged.
        parentViewModel.nextDateTab.observe(viewLifecycleOwner, Observer { tab ->
            tab?.let {
                when (it) {
                    NextDateTab.NEXT_DATE -> hideSubTab()
                    NextDateTab.MY_DATE -> showDates()
                    NextDateTab.FREE_DRINKS -> showDateNightDates()
                    else -> Unit
                }
            }
        })
        // The marquee is bound only when both the video list and its config are non-null.
        parentViewModel.nextDateMarquee.observe(viewLifecycleOwner, Observer { pair ->
            letIfBothNonNull(pair?.first, pair?.second) { videos, config ->
                nextDateMarqueeHelper.bindItems(videos, config)
            }
        })
        // setNearMeVisible also checks whether the tiles already hold items. If this emits before
        // bindItems runs, the list stays hidden until the next emission.
        parentViewModel.nearMeVisible.observe(viewLifecycleOwner, Observer { isVisible ->
            nextDateMarqueeHelper.setNearMeVisible(isVisible)
        })
        parentViewModel.hotLabelVisible.observe(viewLifecycleOwner, Observer { isVisible ->
            nextDateMarqueeHelper.setHotLabelVisible(isVisible)
        })
        parentViewModel.nearbyLabelVisible.observe(viewLifecycleOwner, Observer { isVisible ->
            nextDateMarqueeHelper.setNearbyLabelVisible(isVisible)
        })
        // A null or empty page list is reported to the parent as having no items.
        viewModel.pages.observe(viewLifecycleOwner, Observer {
            parentViewModel.setHasItems(it?.isNotEmpty().orFalse())
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The child fragment is added under this fragment, so activity results are forwarded to it
        // here.
        subTabFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun createInjector() = SnsInjector<LiveFeedNextDateFragment> {
        feedComponent.inject(it)
    }

    override fun onAttach(context: Context) {
        // Sets the Next Date style attribute and its default style before the base class's
        // onAttach runs.
        initTheme(R.attr.snsLiveFeedNextDateStyle, R.style.Sns_Feed_NextDate)
        super.onAttach(context)
    }

    /**
     * Builds the tracking event for a marquee tap. The broadcast id is the video's objectId, and
     * both card type and derivative are NONE.
     */
    private fun buildViewEvent(feedSource: String, videoItem: VideoItem): SnsEventLiveViewBroadcast {
        val videoCardType = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.NONE
        val derivative = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE

        return SnsEventLiveViewBroadcast(
            broadcastInfo = SnsEventLiveViewBroadcastBody.BroadcastInfo(
                id = videoItem.video.objectId
            ),
            detailedSourceInfo = fromVideoItem(
                videoItem,
                feedSource,
                videoCardType.getCardTypeName(),
                derivative.getDerivativeName()
            )
        )
    }

    /**
     * The helper is built on first access, which happens inside a LiveData callback. Building it
     * inflates the marquee view, calls requireContext and adds the row to adapter2, so it must
     * first be used while the fragment is attached.
     */
    private val nextDateMarqueeHelper by lazy { NextDateMarqueeHelper() }

    private class LiveGridWithMarqueeItemDecoration(
        spacing: Int,
        numColumns: Int,
        isFlushToTop: Boolean,
        isFlushToSide: Boolean
    ) : LiveGridDecoration(spacing, numColumns, isFlushToTop, isFlushToSide) {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Position 0, the marquee row, gets no horizontal insets. A missing layout manager is
            // also treated as position 0.
            val position = parent.layoutManager?.run { getPosition(view) } ?: 0
            if (position == 0) {
                outRect.left = 0
                outRect.right = 0
            } else {
                // Feed items start at position 1, so 1 is subtracted. With spacing 12 and 2
                // columns: position 1 is column 0, left 0 becomes 12 when not flush, right 12 - 6
                // = 6. Position 2 is column 1, left 6, right 0 becomes 12 when not flush.
                val columnPosition = (position - 1) % numColumns
                outRect.left =
                    (spacing * columnPosition / numColumns).let { if (it <= 0 && !isFlushToSide()) spacing else it }
                outRect.right =
                    (spacing - spacing * (columnPosition + 1) / numColumns).let { if (it <= 0 && !isFlushToSide()) spacing else it }
            }
        }
    }

    /**
     * Owns the marquee row: its inflated view, its horizontal tile list and its labels. The tile
     * list reads the current marquee values from parentViewModel when a tile is tapped.
     */
    private inner class NextDateMarqueeHelper {

        fun bindItems(
            items: List<VideoItem>,
            config: NextDateMarqueeConfig
        ) {
            // The first bind creates the tile adapter with the config's values and a tap listener.
            // Later binds only call updateItems, so the blind-date flag and the decorations stay
            // as set on the first bind. An adapter of any other type is left untouched.
            var tileAdapter = tileList.adapter
            if (tileAdapter == null) {
                tileAdapter = NearbyMarqueeAdapter(
                    imageLoader,
                    config.maxDistanceKm,
                    config.displaySize,
                    false,
                    false,
                    config.isBlindDateEnabled,
                    false,
                    config.isStreamerAgeEnabled,
                    config.isDistanceDisplayEnabled,
                    false,
                    object : NearbyMarqueeAdapter.OnNearbyMarqueeTileClickListener {
                        override fun onMarqueeTileClick(item: VideoItem) {
                            navigateToBroadcast(item)
                        }
                    }
                )
                tileList.adapter = tileAdapter
                // Marquee decorations are turned on only if blind date was enabled at the first
                // bind.
                if (config.isBlindDateEnabled) {
                    marqueeDecoration.setEnabledDecorations(
                        EnabledItemDecorations(isBlindDateEnabled = config.isBlindDateEnabled)
                    )
                }
                tileAdapter.setItems(items)
            } else if (tileAdapter is NearbyMarqueeAdapter) {
                tileAdapter.updateItems(
                    items,
                    config.maxDistanceKm,
                    config.displaySize,
                    false,
                    config.isStreamerAgeEnabled,
                    config.isDistanceDisplayEnabled
                )
            }
        }

        fun hasItems(): Boolean {
            val adapter = tileList.adapter
            return adapter != null && adapter.itemCount > 0
        }

        private fun navigateToBroadcast(item: VideoItem) {
            val pair = parentViewModel.nextDateMarquee.value
            val config = pair?.second
            // Date night is checked first, then blind date. A tile with both modes active and both
            // flags on is tagged "dn_near_me". Metadata is dereferenced only when the matching
            // flag is true.
            val feedSource = when {
                config?.isDateNightEnabled.orFalse() && item.metadata!!.isDateNightModeActivated -> "dn_near_me"
                config?.isBlindDateEnabled.orFalse() && item.metadata!!.isBlindDateModeActivated -> "bd_near_me"
                else -> "nd_near_me"
            }
            val items = pair?.first.orEmpty()
            val viewBroadcastEvent = buildViewEvent(feedSource, item)
            // If the tapped item is in the current marquee list, every id is sent with its index.
            // For example, a tap on B in [A, B, C] gives ids [A, B, C] and index 1. Otherwise only
            // the single broadcast is sent.
            val navigationData: LiveBroadcastParams = if (items.contains(item)) {
                val videoIds: List<String> = items.map { it.video.objectId }
                val startingIdx = items.indexOf(item)
                ViewLiveBroadcastInListParams(videoIds, startingIdx, feedSource, null, parentViewModel.filters.value, viewBroadcastEvent)
            } else {
                ViewLiveBroadcastParams(item.video.objectId, feedSource, null, parentViewModel.filters.value, viewBroadcastEvent)
            }
            liveBroadcastNavigator.navigateToBroadcast(requireContext(), null, navigationData)
        }

        /**
         * Tile metadata for the decoration comes from the current tile adapter, and is null unless
         * that adapter is a NearbyMarqueeAdapter.
         */
        val marqueeDecoration = MarqueeItemDecoration(
            DrawDecorationStrategyFactory(requireContext()),
            EnabledItemDecorations(),
            object : ItemDataProvider {
                override fun provideMetadata(position: Int): VideoMetadata? {
                    val adapter = getAdapter()
                    return if (adapter is NearbyMarqueeAdapter) {
                        adapter.getItem(position)?.metadata
                    } else {
                        null
                    }
                }
            }
        )

        /**
         * Inflated without a parent. This view becomes the item view of the marquee row.
         */
        private val base = View.inflate(context, R.layout.sns_live_next_date_marquee, null)
        val hotLabel: View = base.findViewById<View>(R.id.sns_next_date_marquee_hot_label)!!
        val tileList: RecyclerView = base.findViewById<RecyclerView>(R.id.sns_next_date_marquee_list)!!
        private val nearMeLabel: TextView = base.findViewById<TextView>(R.id.sns_next_date_marquee_near_me)!!
        private val nearbyLabel: TextView = base.findViewById<TextView>(R.id.sns_date_night_marquee_nearby_label)!!

        /**
         * Properties initialise in declaration order, so marqueeDecoration, tileList and base are
         * already set when this block runs.
         */
        init {
            val horizontalItem = object : SpanSizedViewHolder(base, R.id.sns_next_date_marque_view_type) {
                override fun getSpanSize(position: Int): Int {
                    // Returns feedTheme.spanCount, so the row spans every column when the grid
                    // uses that count.
                    return feedTheme.spanCount
                }
            }
            adapter2.addAdapter(0, horizontalItem)
            with(tileList) {
                // Tiles scroll horizontally inside the single grid row. Spacing is added before
                // the marquee decoration.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelOffset(R.dimen.sns_marquee_tile_margin)))
                addItemDecoration(marqueeDecoration)
            }
        }

        fun setNearbyLabelVisible(isVisible: Boolean) {
            nearbyLabel.setVisible(isVisible)
        }

        fun setHotLabelVisible(isVisible: Boolean) {
            Views.setVisibilityFromBoolean(isVisible, hotLabel)
        }

        fun setNearMeVisible(isVisible: Boolean) {
            // The near-me label and the tile list are shown only when visible is requested and the
            // tile adapter already holds at least one item.
            Views.setVisibilityFromBoolean(isVisible && hasItems(), nearMeLabel, tileList)
        }

        private fun getAdapter() = tileList.adapter
    }
}
