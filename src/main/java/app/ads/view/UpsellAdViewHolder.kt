/*
 * Adapts an upsell card binding to AdViewHolder. At construction it moves the ad container and
 * AdChoices view from the root layout into the upsell card's holders, and the getters read them
 * back from there. bind copies DeckMode text into the card, and touch and remove-ads listeners
 * become card callbacks. A tap on the CTA or the root is turned into a synthetic down/up touch
 * pair.
 */
package app.ads.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.aa.swipe.ui.AdContainer
import com.aa.swipe.ads.DeckMode
import com.aa.swipe.databinding.UpsellAdCardBinding
import com.google.android.gms.ads.nativead.AdChoicesView

class UpsellAdViewHolder(private val binding: UpsellAdCardBinding) : AdViewHolder {
    /**
     * Must run before any getter, because the getters read only the upsell card's holders that
     * this block fills.
     */
    init {
        val adContainer = binding.adContainer
        val adChoices = binding.adChoicesView

        val rootGroup = binding.root as ViewGroup
        // A View can have only one parent, so both views are detached from the root before being
        // handed on.
        rootGroup.removeView(adContainer)
        rootGroup.removeView(adChoices)

        binding.adUpsellCard.adContainer.value = adContainer
        binding.adUpsellCard.adChoices.value = adChoices
    }

    /**
     * checkNotNull throws IllegalStateException with this message if the holder is empty.
     */
    override val adContainer: AdContainer
        get() = checkNotNull(binding.adUpsellCard.adContainer.value) { "AdContainer cannot be null." }

    override val adChoicesView: AdChoicesView
        get() = checkNotNull(binding.adUpsellCard.adChoices.value) { "AdChoicesView cannot be null." }

    /**
     * Always null, because bind copies fields out of the DeckMode and keeps no reference to it.
     */
    override val viewModel: DeckMode?
        get() = null

    override fun setRemoveAdsListener(listener: View.OnClickListener) {
        // The upsell callback has no View to pass, so the listener receives null.
        binding.adUpsellCard.onRemoveAds.value = { listener.onClick(null) }
    }

    override fun bind(viewModel: DeckMode?) {
        // A null viewModel leaves the previously shown text unchanged. A missing title becomes an
        // empty headline.
        if (viewModel != null) {
            setUpsellContent(
                title = viewModel.adContent.value.title ?: "",
                subtitle = viewModel.adContent.value.subtitle,
                callToAction = viewModel.adContent.value.callToAction,
                showAdIcon = true,
            )
        }
    }

    override fun setTouchListener(listener: View.OnTouchListener) {
        // Simulates a tap by sending a down/up touch pair to the listener.
        val upsellAction: () -> Unit = {
            val downTime = System.currentTimeMillis()
            dispatchTouch(downTime, MotionEvent.ACTION_DOWN, listener)
            dispatchTouch(downTime, MotionEvent.ACTION_UP, listener)
        }
        // The CTA callback and a click on the root run the same synthetic tap.
        binding.adUpsellCard.onCta.value = { upsellAction() }
        binding.root.setOnClickListener { upsellAction() }
    }

    override val root: View
        get() = binding.root

    private fun dispatchTouch(
        downTime: Long,
        action: Int,
        listener: View.OnTouchListener,
    ) {
        // Both events share downTime, so the listener sees one gesture. Position is 0,0 and meta
        // state is 0.
        val event =
            MotionEvent.obtain(
                downTime,
                System.currentTimeMillis(),
                action,
                0f,
                0f,
                0,
            )
        listener.onTouch(null, event)
        // recycle runs after onTouch returns, so the listener must not keep the event.
        event.recycle()
    }

    /**
     * Writes text into the upsell card's holders and shows a null subtitle or call to action as
     * blank. For example, callToAction null gives an empty ctaTitle.
     */
    private fun setUpsellContent(
        title: String,
        subtitle: String?,
        callToAction: String?,
        showAdIcon: Boolean,
    ) {
        binding.adUpsellCard.headline.value = title
        binding.adUpsellCard.sponsored.value = subtitle ?: ""
        binding.adUpsellCard.ctaTitle.value = callToAction ?: ""
    }
}
