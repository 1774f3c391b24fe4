package io.wondrous.sns.streamhistory.history

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsHistoryTopGifter
import javax.inject.Inject
import components.ComponentLocator
import app.ui.res.ViewUtils
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter

/**
 * View for displaying a small list of top gifter users in the stream history panel
 */
class TopGiftersView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Injected in init before the adapter is built, since TopGifterAdapter needs it.
     */
    @Inject
    lateinit var imageLoader: SnsImageLoader

    // Saved off so that when the view is measured it knows how many items to display
    private var topGifters: List<SnsHistoryTopGifter>? = null

    internal val concatAdapter: MergeAdapter

    // "More" container that is always the last item in the list, not managed by the top gifter adapter
    private val moreView: View = LayoutInflater.from(context).inflate(R.layout.sns_stream_history_more_view, null, false)

    /**
     * Width of any single top gifter item in pixels, lazily evaluated on first use
     */
    private val topGiftItemWidth: Int by lazy {
        // One item is the photo size plus its margin plus item padding.
        resources.getDimensionPixelOffset(R.dimen.sns_stream_history_top_gifter_photo_size) +
                resources.getDimensionPixelOffset(R.dimen.sns_stream_history_top_gifter_photo_margin) +
                resources.getDimensionPixelOffset(R.dimen.sns_stream_history_top_gifter_item_padding)
    }

    private val topGifterAdapter: TopGifterAdapter

    init {
        ComponentLocator.get(context).streamOverviewComponent().inject(this)
        topGifterAdapter = TopGifterAdapter(imageLoader)
        concatAdapter = MergeAdapter()
        concatAdapter.addAdapter(topGifterAdapter)
        // Added after the gifter adapter so the "more" view always comes last.
        concatAdapter.addView(moreView, MORE_VIEW_ID)
        concatAdapter.setViewVisible(moreView, true)
        this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.adapter = concatAdapter
    }

    fun setTopGifterListener(topGifterListener: (SnsHistoryTopGifter) -> Unit, moreListener: () -> Unit) {
        ViewUtils.setOnClickListener(moreView) {
            moreListener.invoke()
        }
        topGifterAdapter.listener = topGifterListener
    }

    private fun updateTopGifters() {
        val topGifters = this.topGifters
        if (topGifters == null) {
            topGifterAdapter.setItems(emptyList())
        } else {
            // Space left for gifters excludes the "more" view. Example: width 1000, more view 120,
            // item width 80 gives 880 / 80 = 11 items. Integer division drops partial items.
            val currentWidth = this.getWidth() - moreView.getWidth()

            // Calculate the number of items that can be displayed in the available space
            val numItemsThatFit = currentWidth / topGiftItemWidth

            if (topGifters.size > numItemsThatFit) {
                // Only the first items that fit are shown; the full list stays in topGifters.
                topGifterAdapter.setItems(topGifters.subList(0, numItemsThatFit))
            } else {
                topGifterAdapter.setItems(topGifters)
            }
        }
    }

    /**
     * Fits the list again whenever the view's size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateTopGifters()
    }

    /**
     * Sets the list of top gifters to display
     *
     * @param photos top gifters to display
     */
    fun setTopGifters(photos: List<SnsHistoryTopGifter>) {
        // Kept so onSizeChanged can fit the list once the width is known.
        this.topGifters = photos
        // Only display top gifters if the view has already been measured
        if (this.getWidth() != 0) {
            updateTopGifters()
        }
    }

    companion object {
        /**
         * Identifies the "more" view within the composite adapter.
         */
        const val MORE_VIEW_ID: Int = 111
    }
}
