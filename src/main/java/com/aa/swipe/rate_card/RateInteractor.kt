/*
 * Callback for a package view being chosen, given its id.
 */
package com.aa.swipe.rate_card

import android.view.View

interface RateInteractor {
    fun onPackageSelected(view: View, id: Int)
}
