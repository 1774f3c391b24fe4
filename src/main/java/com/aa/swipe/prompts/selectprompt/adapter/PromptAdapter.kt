/*
 * Shows Prompts in a RecyclerView, one data-bound prompt_item row each, and turns a tap on a row's
 * name into a PromptSelected action on the SelectPromptViewModel. The adapter keeps its own list,
 * and replacePrompts refills it in place before redrawing all rows. On a click, the view holder
 * reads the prompt back from its binding, so the action carries the prompt bound to that row at
 * the moment of the tap.
 */
package com.aa.swipe.prompts.selectprompt.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.databinding.PromptItemBinding
import com.aa.swipe.network.domains.profile.model.setting.Prompts
import com.aa.swipe.prompts.selectprompt.model.SelectPromptAction
import com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel

class PromptAdapter(
    private val selectPromptsViewModel: SelectPromptViewModel,
    private var promptsItems: ArrayList<Prompts> = arrayListOf()
) : RecyclerView.Adapter<PromptAdapter.PromptViewHolder>() {

    override fun onBindViewHolder(holder: PromptViewHolder, position: Int) {
        // The position indexes promptsItems directly, so it is only valid while getItemCount
        // reports the same list.
        holder.itemSelectPromptBinding.prompt = promptsItems[position]
        // The listener is set again on every bind, but it needs no position because the click
        // reads the current binding.
        holder.bindClickListener()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptViewHolder {
        val itemBinding = DataBindingUtil.inflate<PromptItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.prompt_item, parent, false
        )
        return PromptViewHolder(itemBinding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replacePrompts(items: List<Prompts>) {
        // The list is cleared and refilled in place, so the adapter keeps the same list object
        // rather than swapping the reference.
        promptsItems.clear()
        promptsItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = promptsItems.size

    inner class PromptViewHolder(val itemSelectPromptBinding: PromptItemBinding) :
        RecyclerView.ViewHolder(itemSelectPromptBinding.root) {
        fun bindClickListener() {
            itemSelectPromptBinding.promptName.setOnClickListener(::onPromptClicked)
        }

        private fun onPromptClicked(v: View) {
            val prompt = itemSelectPromptBinding.prompt
            // A row with no bound prompt dispatches nothing.
            prompt?.let {
                selectPromptsViewModel.dispatchAction(SelectPromptAction.PromptSelected(it))
            }
        }
    }
}
