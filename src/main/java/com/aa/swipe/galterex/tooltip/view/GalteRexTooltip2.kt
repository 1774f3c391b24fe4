package com.aa.swipe.galterex.tooltip.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.aa.swipe.util.AppPreferences
import javax.inject.Inject

/**
 * The newer super-like tooltip laid over the deck (fragment_swiper's superLikeTooltipLayoutNew).
 * The swiper bars it while no user card is shown.
 */
class GalteRexTooltip2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseGalteRexTooltip2View(context, attrs, defStyleAttr) {

    @Inject lateinit var prefs: AppPreferences
    @Inject lateinit var appConfiguration: com.app.swipe.main.AppPreferences

    /** A barred tooltip is hidden; allowing it shows nothing by itself. */
    fun setAllowedToDisplay(allowed: Boolean) {
        if (!allowed) visibility = View.GONE
    }
}
