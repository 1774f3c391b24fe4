/*
 * Shows tags as selectable hashtag labels with at most one selected at a time, tracked by list
 * position. A click resolves its holder's current position through the RecyclerView captured on
 * attach and toggles the selection. selectPosition rebinds the old and new rows so their selected
 * state is redrawn. It then reports the resulting tag to the listener, or null when the selection
 * was cleared.
 */
package io.wondrous.sns.battles.tags

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import io.wondrous.sns.data.model.battles.SnsTag

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter


class BattlesTagAdapter(private var mListener: BattlesTagAdapterListener?) : DelegateRecyclerListAdapter<SnsTag, BattlesTagViewHolder>() {
    interface BattlesTagAdapterListener {
        fun onTagSelected(tag: SnsTag?)
    }

    private var recyclerView: RecyclerView? = null

    /**
     * An index into the list, not the tag itself; NO_POSITION means nothing is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Derived from selectedPosition on every read, so it returns whatever item currently sits at
     * that index.
     */
    val selectedTag: SnsTag?
        get() {
            val position = selectedPosition
            return if (position != RecyclerView.NO_POSITION) {
                getItem(position)
            } else null
        }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BattlesTagViewHolder, position: Int) {
        getItem(position).run {
            holder.label.text = holder.label.resources.getString(R.string.sns_battle_hashtag, name)
            // Drives the label's selected state, so the row's look follows selectPosition after
            // notifyItemChanged rebinds it.
            holder.label.isSelected = selectedPosition == position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BattlesTagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sns_tag_item, parent, false)
        return BattlesTagViewHolder(view).apply {
            itemView.setOnClickListener {
                recyclerView?.getChildAdapterPosition(it)
                        ?.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { selectPosition(it) }
            }
        }
    }

    fun selectPosition(position: Int) {
        // Tapping the already selected tag clears the selection
        val oldSelectedItem = selectedPosition
        // For example, with position 2 selected, tapping 2 sets NO_POSITION and rebinds only row
        // 2, while tapping 5 rebinds rows 2 and 5.
        selectedPosition = if (oldSelectedItem == position) RecyclerView.NO_POSITION else position

        if (oldSelectedItem != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldSelectedItem)
        }
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition)
        }
        // Called on every toggle, with null when the selection was just cleared.
        mListener?.onTagSelected(selectedTag)
    }

    /**
     * Only the listener is dropped here; the recyclerView reference stays set.
     */
    override fun onDestroy() {
        mListener = null;
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
