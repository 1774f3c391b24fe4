/*
 * Inflates sns_unlockables_action_item for each unlockables action item and forwards every click
 * on an item to the given callback.
 */
package io.wondrous.sns.ui.adapters

import android.view.View
import android.view.ViewGroup
import io.wondrous.sns.ui.adapters.BaseUnlockablesAdapter
import com.aa.swipe.R
import app.ui.res.ViewUtils

class UnlockablesActionAdapter(private val callback: UnlockablesPagerAdapter.OnUnlockableActionClicked)
    : BaseUnlockablesAdapter<View>(R.layout.sns_unlockables_action_item) {

    /**
     * The listener is attached once per holder at creation, not on each bind, and the callback
     * gets no position, so every item triggers the same action.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<View> {
        return super.onCreateViewHolder(parent, viewType).also {
            ViewUtils.setOnClickListener(it.itemView, View.OnClickListener { callback.onUnlockableActionClicked() })
        }
    }

}
