/*
 * Shows prompts in a RecyclerView and sends taps to SelectPromptViewModel as PromptSelected
 * actions. updateItems replaces the backing list and redraws every row. onBindViewHolder puts the
 * item at each position into the row's data binding. The click listener reads that bound prompt
 * back when tapped, so the action names the row's current item.
 */
package com.aa.swipe.prompts.selectprompt.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.prompts.selectprompt.model.Prompt
import com.aa.swipe.prompts.selectprompt.model.SelectPromptAction
import com.aa.swipe.prompts.selectprompt.model.SelectPromptItem
import com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel
import com.aa.swipe.R
import databinding.ItemSelectPromptBinding
import app.ui.res.ViewUtils

class SelectPromptAdapter(
    private val selectPromptsViewModel: SelectPromptViewModel,
    private var promptsItems: ArrayList<SelectPromptItem> = arrayListOf(),
) :
    RecyclerView.Adapter<SelectPromptAdapter.SelectPromptViewHolder>() {

    override fun onBindViewHolder(holder: SelectPromptViewHolder, position: Int) {
        // Every item is cast to Prompt, so an item of any other SelectPromptItem type throws
        // ClassCastException here.
        holder.binding.prompt = promptsItems[position] as Prompt
        // The listener is set again on each bind and reads the prompt from the binding at tap
        // time, so a recycled holder reports its new item.
        holder.bindClick()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectPromptViewHolder {
        val itemSettingsItemBinding: ItemSelectPromptBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_select_prompt,
                parent,
                false
            )

        return SelectPromptViewHolder(itemSettingsItemBinding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<SelectPromptItem>) {
        // The adapter's own list is cleared and refilled, so it holds a copy of the caller's items
        // rather than sharing their list.
        promptsItems.clear()
        promptsItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return promptsItems.size
    }

    inner class SelectPromptViewHolder(private val itemSelectPromptBinding: ItemSelectPromptBinding) :
        RecyclerView.ViewHolder(itemSelectPromptBinding.root) {
        val binding: ItemSelectPromptBinding
            get() = itemSelectPromptBinding

        fun bindClick() {
            ViewUtils.setClickListener(itemSelectPromptBinding.promptName) {
                val currentItem = binding.prompt
                currentItem?.let { prompt ->
                    selectPromptsViewModel.dispatchAction(SelectPromptAction.PromptSelected(prompt))
                }
            }
        }
    }
}
