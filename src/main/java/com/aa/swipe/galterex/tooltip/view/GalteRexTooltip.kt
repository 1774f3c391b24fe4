package com.aa.swipe.galterex.tooltip.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.aa.swipe.util.Prefs

/**
 * The super-like tooltip laid over the deck (fragment_swipe's superLikeTooltipLayout). The deck
 * decides when it may show; each showing is counted in [Prefs].
 */
class GalteRexTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseGalteRexTooltipView(context, attrs, defStyleAttr) {

    /** Shows the tooltip and adds one to the stored count of showings. */
    fun maybeShow(prefs: Prefs) {
        visibility = View.VISIBLE
        prefs.setSuperLikeTooltipCount(prefs.getSuperLikeTooltipCount() + 1)
    }

    /** The swiper bars the tooltip while no user card is shown: a barred tooltip is hidden. */
    fun setAllowedToDisplay(allowed: Boolean) {
        if (!allowed) visibility = View.GONE
    }
}
