/*
 * Extends the header callback with an attending check for each position.
 */
package io.wondrous.sns.scheduledshows.list

import com.meetme.util.android.HeaderItemDecoration

internal interface Callback : HeaderItemDecoration.HeaderCallback {
    fun isAttending(position: Int): Boolean
}
