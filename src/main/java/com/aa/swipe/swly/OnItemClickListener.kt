/*
 * Callback for a tapped list item, passing its id, optional photo URL, user and view.
 */
package com.aa.swipe.swly

import android.view.View
import com.aa.swipe.model.User

interface OnItemClickListener {
    fun onItemClicked(id: String, photoUrl: String?, user: User, view: View)
}
