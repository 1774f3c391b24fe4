/*
 * Sets up the suggestions screen. It reads the category from its arguments, fills the header,
 * passes the search text to the view model and renders the view model's two flows. suggestions
 * fills the list and, together with the current loading value, decides whether the empty text
 * shows, while isLoading drives the progress bar. Choosing a row sets a fragment result under the
 * capture screen's request key and pops the back stack, so a listener registered for that key on
 * the same fragment manager receives it.
 */
package com.aa.swipe.capturecurrentlyinto.view.suggestedforyouview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CaptureDordaRiaFragment
import com.aa.swipe.capturecurrentlyinto.vm.suggestedforyouviewmodel.SuggestedForYouViewModel
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The interests suggested for one currently-into category, with a search inside the category.
 * Choosing one hands its id, title and category back to CaptureDordaRiaFragment as the
 * REQUEST_SUGGESTED_FOR_YOU_SUBCATEGORY_ID result and closes this screen.
 */
class SuggestedForYouFragment : SuggestedForYouFragmentBase() {

    // Assigned directly by SuggestedForYouMembersFactory, so it stays non-private.
    @Inject
    lateinit var imageLoader: ImageLoader

    override val TAG = "SuggestedForYouFragment"

    private val suggestedForYouViewModel: SuggestedForYouViewModel by viewModels()

    /**
     * 0 when the argument is missing, so a fragment not built by newInstance searches category 0.
     */
    private val categoryId: Int
        get() = arguments?.getInt(CaptureDordaRiaFragment.CAPTURE_CURRENTLY_INTO_CATEGORY_ID) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_suggested_for_you, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<View>(R.id.suggested_for_you_text) as TextView).text =
            arguments?.getString(CaptureDordaRiaFragment.CAPTURE_CURRENTLY_INTO_CATEGORY_TITLE)
        (view.findViewById<View>(R.id.suggested_for_you_sub_text) as TextView).text =
            arguments?.getString(CaptureDordaRiaFragment.CAPTURE_CURRENTLY_INTO_CATEGORY_DESCRIPTION)
        (view.findViewById<View>(R.id.suggested_for_you_back_btn) as ImageView).setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        val searchBar = (view.findViewById<View>(R.id.search_bar) as EditText)
        // A search starts on a button tap, not while typing, and each tap replaces a search that
        // is still running.
        view.findViewById<View>(R.id.search_btn)!!.setOnClickListener {
            suggestedForYouViewModel.search(categoryId, searchBar.text.toString())
        }

        // The adapter gets the chooser as a callback, so rows need no reference to the fragment.
        val adapter = SuggestionsAdapter(::onSuggestionChosen)
        val recycler = (view.findViewById<View>(R.id.suggested_for_you_recycler_view) as RecyclerView)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter

        val progress = (view.findViewById<View>(R.id.progress_indicator) as ProgressBar)
        val emptyText = (view.findViewById<View>(R.id.empty_search_text) as TextView)
        // Both collectors run in the view lifecycle's scope, so they stop when the view is
        // destroyed and start again when onViewCreated runs for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            suggestedForYouViewModel.suggestions.collect { suggestions ->
                adapter.setItems(suggestions)
                // The empty text shows only for an empty list that arrives while isLoading is
                // false; a list that arrives during a search leaves it hidden.
                emptyText.visibility = if (suggestions.isEmpty() && !suggestedForYouViewModel.isLoading.value) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            suggestedForYouViewModel.isLoading.collect { loading ->
                progress.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }

        // The category's own suggestions come first, before any search.
        if (savedInstanceState == null) {
            // Runs only on first creation; after recreation the view model, which lives on across
            // it, still holds the last results.
            suggestedForYouViewModel.search(categoryId, "")
        }
    }

    private fun onSuggestionChosen(interest: CurrentInterest) {
        // The bundle keys are the capture screen's constants, so both screens must keep using the
        // same names.
        parentFragmentManager.setFragmentResult(
            CaptureDordaRiaFragment.REQUEST_SUGGESTED_FOR_YOU_SUBCATEGORY_ID,
            bundleOf(
                CaptureDordaRiaFragment.CURRENT_INTEREST_ID to interest.interestId,
                CaptureDordaRiaFragment.CURRENT_INTEREST_TITLE to interest.name,
                CaptureDordaRiaFragment.CURRENT_INTEREST_CATEGORY to categoryId,
            )
        )
        // Popped after the result is set, so the result is already waiting when the capture screen
        // comes back.
        parentFragmentManager.popBackStack()
    }

    /** One text row per suggested interest. */
    private class SuggestionsAdapter(
        private val onChosen: (CurrentInterest) -> Unit,
    ) : RecyclerView.Adapter<SuggestionsAdapter.RowViewHolder>() {

        /**
         * setItems replaces this list wholesale and redraws the whole list, with no partial
         * updates between searches.
         */
        private val items = mutableListOf<CurrentInterest>()

        fun setItems(suggestions: List<CurrentInterest>) {
            items.clear()
            items.addAll(suggestions)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
            val row = TextView(parent.context)
            // 16 dp converted to pixels: at density 2.0 this is 32 px on each side.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            row.setPadding(padding, padding, padding, padding)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return RowViewHolder(row)
        }

        override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
            val interest = items[position]
            holder.row.text = interest.name
            // Captures the interest, not the position, so the click reports the item bound to this
            // row.
            holder.row.setOnClickListener { onChosen(interest) }
        }

        class RowViewHolder(val row: TextView) : RecyclerView.ViewHolder(row)
    }

    companion object {
        /**
         * categoryId is required, while description and title may be null; a null one leaves that
         * header text empty.
         */
        fun newInstance(categoryId: Int, categoryDescription: String?, categoryTitle: String?): SuggestedForYouFragment =
            SuggestedForYouFragment().apply {
                arguments = bundleOf(
                    CaptureDordaRiaFragment.CAPTURE_CURRENTLY_INTO_CATEGORY_ID to categoryId,
                    CaptureDordaRiaFragment.CAPTURE_CURRENTLY_INTO_CATEGORY_DESCRIPTION to categoryDescription,
                    CaptureDordaRiaFragment.CAPTURE_CURRENTLY_INTO_CATEGORY_TITLE to categoryTitle,
                )
            }
    }
}
