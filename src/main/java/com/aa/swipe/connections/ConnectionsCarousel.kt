/*
 * Contract for attaching a carousel to a given view, using a fragment manager.
 */
package com.aa.swipe.connections

import android.view.View
import androidx.fragment.app.FragmentManager

interface ConnectionsCarousel {
    fun addCarousel(view: View, fragmentManager: FragmentManager)
}
