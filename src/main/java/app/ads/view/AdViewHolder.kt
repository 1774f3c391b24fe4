/*
 * Contract for an ad card holder: it exposes the card's ad container, AdChoices view, root and
 * bound DeckMode, and takes data, touch and remove-ads listeners.
 */
package app.ads.view

import android.view.View
import com.aa.swipe.ui.AdContainer
import com.aa.swipe.ads.DeckMode
import com.aa.swipe.swipe.AdCard
import com.google.android.gms.ads.nativead.AdChoicesView

interface AdViewHolder {
    val adContainer: AdContainer
    val adChoicesView: AdChoicesView
    val viewModel: DeckMode?
    val root: View

    fun bind(viewModel: DeckMode?)
    /**
     * Has an empty default body, and neither holder here overrides it.
     */
    fun bindInteractor(interactor: AdCard?) {}
    fun setTouchListener(listener: View.OnTouchListener)
    fun setRemoveAdsListener(listener: View.OnClickListener)
}
