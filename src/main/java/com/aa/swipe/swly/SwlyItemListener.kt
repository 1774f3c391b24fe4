package com.aa.swipe.swly

import android.view.View
import com.aa.swipe.network.domains.interactions.model.Connection

/**
 * Tap on a liker's card in the SWLY grid; photoUrl may be null.
 */
interface SwlyItemListener {
    fun onItemClicked(id: String, photoUrl: String?, user: Connection, view: View)
}
