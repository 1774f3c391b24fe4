package com.aa.swipe.core

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.aa.swipe.util.AnalyticsUtil

/**
 * Replacement fragment for sending out analytics and using Coroutines.
 */
abstract class BaseFragment2 : Fragment(), TaggedFragment {

    /**
     * Private and never assigned, so getSourceOrigin returns null unless overridden.
     */
    private var SOURCE_ORIGIN: String? = null

    /**
     * Used to control whether onResume does the default screen logging.
     */
    private var isScreenViewEventEnabled: Boolean = true

    /**
     * Subclasses must call super or the screen-view event is not logged.
     */
    @CallSuper
    override fun onResume() {
        super.onResume()
        if (isScreenViewEventEnabled) {
            AnalyticsUtil.logScreenViewed(TAG, getSourceOrigin())
        }
    }

    open fun getSourceOrigin(): String? {
        return SOURCE_ORIGIN
    }

    /**
     * Set to false to stop onResume logging the analytics screen viewed event.
     */
    fun setScreenViewEventEnabled(isScreenViewEventEnabled: Boolean) {
        this.isScreenViewEventEnabled = isScreenViewEventEnabled
    }
}
