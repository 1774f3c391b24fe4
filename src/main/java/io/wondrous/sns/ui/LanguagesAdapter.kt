/*
 * Shows every language as a checkable row and uses the caller's mutable set as the selection.
 * Binding checks a row when its language is in that set. A tap edits the same set in place and
 * rebinds only that row, so the caller's set follows the taps.
 */
package io.wondrous.sns.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.util.Language

/**
 * The languages as a checkable list; a tap toggles the language in the selection.
 */
class LanguagesAdapter(
    private val languages: List<Language>,
    private val selectedLanguages: MutableSet<Language>
) : RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {

    /**
     * Returns the set the caller passed in, not a copy, so later taps keep changing it.
     */
    fun getSelectedLanguages(): Set<Language> = selectedLanguages

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languages[position]
        holder.textView.text = language.displayName
        holder.textView.isChecked = selectedLanguages.contains(language)
    }

    inner class ViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView) {
        init {
            textView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or before layout,
                // and such taps are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val language = languages[position]
                    // remove returns false when the language was not selected, so this one step
                    // unchecks a selected language or, through add, checks an unselected one.
                    if (!selectedLanguages.remove(language)) {
                        selectedLanguages.add(language)
                    }
                    notifyItemChanged(position)
                }
            }
        }
    }
}
