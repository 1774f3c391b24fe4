/*
 * Wraps a NativeAdCardBinding as an AdViewHolder. Each property reads straight from the binding,
 * bind stores the DeckMode on the binding, and touches go to the ad button.
 */
package app.ads.view

import android.view.View
import com.aa.swipe.ui.AdContainer
import com.aa.swipe.ads.DeckMode
import com.aa.swipe.databinding.NativeAdCardBinding
import com.google.android.gms.ads.nativead.AdChoicesView

class StandardAdViewHolder(private val binding: NativeAdCardBinding) : AdViewHolder {
    override val adContainer: AdContainer
        get() = binding.adContainer
    override val adChoicesView: AdChoicesView
        get() = binding.adChoicesView
    /**
     * Returns whatever bind last stored on the binding.
     */
    override val viewModel: DeckMode?
        get() = binding.viewModel

    override fun bind(viewModel: DeckMode?) {
        binding.viewModel = viewModel
    }

    override val root: View
        get() = binding.root

    /**
     * Only the ad button gets the touch listener, so touches elsewhere on the card do not reach
     * it.
     */
    override fun setTouchListener(listener: View.OnTouchListener) {
        binding.adButton.setOnTouchListener(listener)
    }

    override fun setRemoveAdsListener(listener: View.OnClickListener) {}
}
