/*
 * Callback for a close tap, given the tapped view.
 */
package io.wondrous.sns.nextdate.streamer

import android.view.View

interface OnItemClickListener {
    fun onCloseClicked(item: View)
}
