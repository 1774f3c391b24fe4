/*
 * A Picasso callback that makes the given view visible once a load finishes, whether it succeeded
 * or failed. A null view is ignored.
 */
package com.aa.swipe.user.bindingadapters

import android.view.View
import com.squareup.picasso.Callback

class LoadImageFromUrlCallback(private val view: View?) : Callback {
    override fun onSuccess() {
        view?.visibility = View.VISIBLE
    }

    override fun onError(e: Exception) {
        view?.visibility = View.VISIBLE
    }

}
