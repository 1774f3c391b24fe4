/*
 * List adapter for connection rows. It diffs items with ConnectionDiffCallback and inflates the
 * new_connection_item layout for every row. Each holder it creates gets the same spotlight
 * manager, preferences and reactions flow. Holders read the flow's value when they bind, so
 * updating reactions only changes rows bound after the update.
 */
package com.aa.swipe.connections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.reaction.Reaction
import app.spotlight.SpotlightBadgeManager
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.databinding.NewConnectionItemBinding
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.widget.recyclerview.BaseListAdapter
import com.aa.swipe.swly.SeeWhoLikedYouAdapter.ConnectionDiffCallback
import kotlinx.coroutines.flow.MutableStateFlow

class ConnectionsAdapter2(
    private val mNotesSpotlightConfigRepository: SpotlightBadgeManager,
    private val appConfiguration: AppPreferences
    ) : BaseListAdapter<Connection, ConnectionItemViewHolder>(ConnectionDiffCallback()) {

    /**
     * Only the adapter can swap the flow itself, but callers can still set its value. The one flow
     * instance is shared by every holder.
     */
    var reactions: MutableStateFlow<List<Reaction>> = MutableStateFlow(emptyList())
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectionItemViewHolder {
        // attachToParent is false because RecyclerView adds the holder's view to the parent
        // itself.
        val binding: NewConnectionItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.new_connection_item,
            parent,
            false
        )
        return ConnectionItemViewHolder(mNotesSpotlightConfigRepository, reactions, appConfiguration, binding)
    }
}
