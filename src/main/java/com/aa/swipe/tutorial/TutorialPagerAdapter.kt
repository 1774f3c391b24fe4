/*
 * Shows a list of templates in a RecyclerView, each with its own layout. getItemViewType returns
 * the template's layout resource id, onCreateViewHolder inflates that id through data binding, and
 * onBindViewHolder sets the template's view model as the binding's model variable.
 */
package com.aa.swipe.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.BR

class TutorialPagerAdapter constructor(
    private val context: Context,
    private val list: List<TutorialActivity.Template>
) : RecyclerView.Adapter<TutorialPagerAdapter.TutorialViewHolder>() {

    companion object {
        private val TUTORIAL_TAG = "tutorialTag"
    }

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        val template = list[position]
        // A template with no view model is left unbound, so a recycled binding keeps whatever it
        // held before.
        template.viewModel?.let {
            holder.binding.setVariable(BR.model, it)
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return TutorialViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Layout ids double as view types, so templates that share a layout also share recycled
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].templateResourceId
    }

    class TutorialViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
