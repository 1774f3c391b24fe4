package com.aa.swipe.util

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Disables the clickability of a View for a millisecond interval after an invocation of onClick()
 */
class OnSingleClickListener(
    private val clickListener: View.OnClickListener,
    private val intervalMs: Long = 1_000L
) : View.OnClickListener {

    private var canClick = AtomicBoolean(true)

    override fun onClick(view: View?) {
        // getAndSet checks and locks in one atomic step, so two rapid clicks cannot both pass.
        if (canClick.getAndSet(false)) {
            view?.let {
                // The re-enable is scheduled before the listener runs, so a throwing listener
                // still unlocks after the interval.
                it.postDelayed({
                    canClick.set(true)
                }, intervalMs)
                clickListener.onClick(it)
            }
        }
    }
}
