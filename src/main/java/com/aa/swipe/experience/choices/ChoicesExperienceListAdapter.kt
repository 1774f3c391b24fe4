/*
 * Shows CommunityXpOption items through a diffing ListAdapter and tracks one selected position.
 * Each view holder reports taps back to onItemClicked, which redraws the old and new rows. The
 * position is published as read-only LiveData for the activity to observe.
 */
package com.aa.swipe.experience.choices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.model.CommunityXpOption
import com.aa.swipe.R
import databinding.ExperienceChoiceItemBinding

class ChoicesExperienceListAdapter(
    @ColorRes private val defaultTextColor: Int,
    @ColorRes private val selectedTextColor: Int,
    @ColorRes private val defaultBackgroundColor: Int,
    @ColorRes private val selectedBackgroundColor: Int
) :
    ListAdapter<CommunityXpOption, ChoicesExperienceViewHolder>(
        ExperienceDiff()
    ), ChoicesExperienceViewHolder.ChoicesOnClickListener {

    private var selectedItemId: Int? = null
    /**
     * A value of -1 means nothing is selected; onBindViewHolder compares each position with this
     * value to choose the selected style.
     */
    private var mSelectedItemPosition: DefaultMutableLiveData<Int> = DefaultMutableLiveData(-1)
    val selectedItemPosition: LiveData<Int> = mSelectedItemPosition


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChoicesExperienceViewHolder {
        val binding = DataBindingUtil.inflate<ExperienceChoiceItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_choices_experience_option,
            parent,
            false
        )
        return ChoicesExperienceViewHolder(binding, this, defaultTextColor, selectedTextColor, defaultBackgroundColor, selectedBackgroundColor)
    }

    override fun onBindViewHolder(
        holder: ChoicesExperienceViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position), position == mSelectedItemPosition.value)
    }

    override fun onItemClicked(item: CommunityXpOption?, position: Int) {
        // Example: with 2 selected and a tap on 5, rows 2 and 5 are marked changed and rebind on a
        // later layout pass, after the value becomes 5, so 2 draws unselected and 5 draws
        // selected.
        selectedItemId = item?.optionId

        if(mSelectedItemPosition.value != -1) {
            notifyItemChanged(mSelectedItemPosition.value)
        }

        notifyItemChanged(position)
        mSelectedItemPosition.value = position
    }

    class ExperienceDiff : DiffUtil.ItemCallback<CommunityXpOption>() {
        /**
         * Both checks compare only optionId, so a new list whose option keeps its id but changes
         * other fields does not rebind that row.
         */
        override fun areContentsTheSame(
            oldItem: CommunityXpOption,
            newItem: CommunityXpOption
        ): Boolean = oldItem.optionId == newItem.optionId

        override fun areItemsTheSame(
            oldItem: CommunityXpOption,
            newItem: CommunityXpOption
        ): Boolean = oldItem.optionId == newItem.optionId
    }
}
