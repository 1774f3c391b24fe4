/*
 * A streamer search screen built on the live feed fragment. Text typed into the search view is
 * debounced and passed to the search view model. The model's search request picks the name or the
 * description paging factory, sets its query and installs it on the feed view model. Search view
 * model state drives the mode toggles, the result and empty views and two lists of earlier
 * searches. Opening a user's profile or video records that user as a search result, and a follow
 * toggle returned from the profile screen is sent back to the model.
 */
package io.wondrous.sns.feed2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.fragment.app.viewModels
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.wondrous.sns.ErrorScreenVariant
import io.wondrous.sns.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.blockedusers.adapter.PreviousStreamerSearchResultsAdapter
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.datasource.SnsDataSourceStreamerSearch
import io.wondrous.sns.feed2.datasource.SnsDataSourceStreamerSearchDescription
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamersearch.SearchByDescriptionMode
import io.wondrous.sns.streamersearch.SearchByNameMode
import io.wondrous.sns.streamersearch.UserSearchViewModel
import io.wondrous.sns.ui.views.SnsSearchView
import io.wondrous.sns.util.extensions.setVisible
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class StreamerSearchFragment : AbsLiveFeedFragment<StreamerSearchFragment>() {

    @Inject
    internal lateinit var nameSearchFactory: SnsDataSourceStreamerSearch.Factory

    @Inject
    internal lateinit var descriptionSearchFactory: SnsDataSourceStreamerSearchDescription.Factory

    @Inject
    internal lateinit var feedViewHolderFactory: LiveFeedViewHolder.Factory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    /**
     * Returned as the feed source tag for this feed.
     */
    private val searchResultsTag = "search_results"

    private val layoutId = R.layout.sns_fragment_streamer_search

    override fun getLayoutRes() = layoutId

    override val liveFeedTab = LiveFeedTab.UNKNOWN

    /**
     * Scoped to this fragment and built with the inherited viewModelFactory.
     */
    private val searchViewModel: UserSearchViewModel by viewModels { viewModelFactory }
    private lateinit var previousResultsRecyclerView: RecyclerView
    private lateinit var previousDescriptionResultsRecyclerView: RecyclerView

    private lateinit var searchView: SnsSearchView

    /**
     * Name search is the starting data source until a search request selects a factory.
     */
    override fun onLiveFeedInit() {
        viewModel.setDataSourceFactory(nameSearchFactory)
    }

    /**
     * A null variant is dropped without calling super, so the screen stays as it is. Any variant
     * other than NO_CONNECTION is shown as MAINTENANCE.
     */
    override fun showErrorScreen(errorScreenVariant: ErrorScreenVariant?) {
        errorScreenVariant?.let {
            super.showErrorScreen(
                when (it) {
                    ErrorScreenVariant.NO_CONNECTION -> it
                    else -> ErrorScreenVariant.MAINTENANCE
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previousResultsRecyclerView = view.findViewById(R.id.sns_search_previous_results)!!
        previousDescriptionResultsRecyclerView = view.findViewById(R.id.sns_search_previous_description_results)!!

        searchView = view.findViewById<SnsSearchView>(R.id.sns_search_container)!!.apply {
            observe(searchViewModel.queryHint) { queryHint ->
                setSearchHint(resources.getString(queryHint))
            }
        }
        val descriptionSearchContainer = view.findViewById<View>(R.id.sns_streamer_search_container)!!

        // The whole mode toggle row is hidden while description search is disabled.
        observe(searchViewModel.isDescriptionSearchEnabled) { enabled ->
            descriptionSearchContainer.setVisible(enabled)
        }

        // Clicks only tell the view model about the mode change; the checked state comes back
        // through checkNameView and checkDescriptionView, so the two toggles follow the model's
        // mode.
        val nameSearch: CheckedTextView = view.findViewById<CheckedTextView>(R.id.sns_streamer_search_name)!!.apply {
            setOnClickListener {
                searchViewModel.switchToNameSearch()
            }
        }
        observe(searchViewModel.checkNameView) { nameChecked ->
            nameSearch.isChecked = nameChecked
        }

        val descriptionSearch: CheckedTextView = view.findViewById<CheckedTextView>(R.id.sns_streamer_search_description)!!.apply {
            setOnClickListener {
                searchViewModel.switchToDescriptionSearch()
            }
        }
        observe(searchViewModel.checkDescriptionView) { descriptionChecked ->
            descriptionSearch.isChecked = descriptionChecked
        }

        initSearchView()

        initPreviousSearchResultRecyclerViews()

        observe(searchViewModel.showResultsView) { showResults ->
            recyclerView.setVisible(showResults)
        }
        observe(searchViewModel.showEmptyStateView) { showEmptyState ->
            emptyView.setVisible(showEmptyState)
        }
        observe(searchViewModel.emptyViewStyle) { viewModel ->
            emptyView.setStyle(viewModel)
        }
        observe(searchViewModel.userProfile) { user ->
            navigateToStreamerProfile(user)
        }
        observe(searchViewModel.followingStatus) {
            // Follow status updates are observed but need no UI reaction
        }
        // The injected factories are shared and changed in place: the query is set before the
        // factory goes to the feed view model, so the new data source is built with it. The query
        // stays on the factory until onDestroyView clears it.
        observe(searchViewModel.searchRequest) { searchRequest ->
            val (mode, query) = searchRequest
            val dataSourceFactory = when (mode) {
                SearchByNameMode -> nameSearchFactory.also { it.query = query }
                SearchByDescriptionMode -> descriptionSearchFactory.also { it.query = query }
            }
            viewModel.setDataSourceFactory(dataSourceFactory)
        }
    }

    private fun initPreviousSearchResultRecyclerViews() {
        // Every flag starts false until renderConfig emits and the adapter is updated.
        val renderConfig = UserRenderConfig(false, false, false, false)
        // A tap on an earlier result goes through profileClicked; navigation happens only when
        // userProfile emits.
        val previousResultsAdapter = PreviousStreamerSearchResultsAdapter(imageLoader, renderConfig) { userDetails ->
            searchViewModel.profileClicked(userDetails.objectId)
        }

        observe(searchViewModel.renderConfig) { userRenderConfig ->
            previousResultsAdapter.updateRenderConfig(userRenderConfig)
        }

        previousResultsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            adapter = previousResultsAdapter
        }

        observe(searchViewModel.previousSearchResultsVisibility, block = { isVisible ->
            previousResultsRecyclerView.setVisible(isVisible)
        })

        observe(searchViewModel.previousSearchResults) { previousSearches ->
            previousResultsAdapter.submitList(previousSearches)
            previousResultsAdapter.notifyDataSetChanged()
        }

        // A tap on an earlier description query writes that text back into the search view.
        val previousDescriptionResultsAdapter = PreviousStreamDescriptionSearchResultsAdapter { query ->
            searchView.setQuery(query)
        }
        previousDescriptionResultsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            adapter = previousDescriptionResultsAdapter
        }

        observe(searchViewModel.previousDescriptionResultsVisibility, block = { isVisible ->
            previousDescriptionResultsRecyclerView.setVisible(isVisible)
        })

        observe(searchViewModel.previousDescriptionResults) { previousSearches ->
            previousDescriptionResultsAdapter.submitList(previousSearches)
            previousDescriptionResultsAdapter.notifyDataSetChanged()
        }
    }

    private fun initSearchView() {
        searchView.apply {
            // The hint icon acts as back navigation for the host activity.
            setOnSearchHintIconClickListener {
                activity?.onBackPressed()
            }

            // Text reaches the model only after it has been unchanged for 600 ms. For example,
            // typing "ab" and then "abc" within 600 ms submits only "abc". An event equal to the
            // last one passed on is dropped. The subscription is added to the inherited
            // disposables.
            disposables += queryTextEvents()
                    .debounce(600, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // A submitted query clears focus from the search view before the query is
                        // sent.
                        if (it.isSubmitted) {
                            searchView.clearFocus()
                        }
                    }
                    .subscribe {
                        submitQuery(it.queryText.toString())
                    }

            show()
        }
    }

    private fun submitQuery(query: String) {
        searchViewModel.setSearchQuery(query)
    }

    override val feedSource: String
        get() = searchResultsTag

    /**
     * Backed by the injected factory; setting it replaces that injected instance.
     */
    override var defaultViewHolderFactory: LiveFeedViewHolder.Factory
        get() = feedViewHolderFactory
        set(value) {
            feedViewHolderFactory = value
        }

    /**
     * The search state in the view model is reset before every new paged list is shown.
     */
    override fun submitVideos(videos: PagedList<LiveFeedItem>?) {
        searchViewModel.resetSearch()
        super.submitVideos(videos)
    }

    /**
     * The empty view is not toggled here. The view model decides it and reports back through
     * showEmptyStateView.
     */
    override fun updateEmptyState(isEmpty: Boolean) {
        searchViewModel.updateEmptyState(isEmpty)
    }

    /**
     * Only an OK result for the profile request whose action is the follow toggle is handled. The
     * inverse of the result's selected flag is passed, so selected=true leads to follow(id, false,
     * source). Other request codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            R.id.sns_request_view_profile -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val action = data.action
                    if ("com.meetme.intent.action.TOGGLE_FOLLOW" == action) {
                        data.getParcelableExtra<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")?.let {
                            searchViewModel.follow(it.tmgUserId, !it.selected, it.source)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Injection is delegated to the inherited feedComponent.
     */
    override fun createInjector(): SnsInjector<StreamerSearchFragment> {
        return object : SnsInjector<StreamerSearchFragment> {
            override fun inject(fragment: StreamerSearchFragment) {
                feedComponent.inject(fragment)
            }
        }
    }

    /**
     * The user is saved as a search result before the profile opens.
     */
    override fun openUserProfile(user: SnsUserDetails) {
        searchViewModel.saveSearchResult(user.tmgUserId)
        super.openUserProfile(user)
    }

    /**
     * Only a UserVideoFeedItem that has user details with a tmgUserId is saved; any other item
     * opens without being recorded.
     */
    override fun openVideoItem(videoItem: LiveFeedItem, snapshot: List<LiveFeedItem>) {
        (videoItem as? UserVideoFeedItem)?.let {
            it.video.userDetails?.tmgUserId?.let {
                searchViewModel.saveSearchResult(it)
            }
        }
        super.openVideoItem(videoItem, snapshot)
    }

    /**
     * The search style attribute and fallback style are applied before the base attach runs.
     */
    override fun onAttach(context: Context) {
        initTheme(
            R.attr.snsStreamerSearchStyle,
            R.style.Sns_Streamer_Search
        )
        super.onAttach(context)
    }

    /**
     * Entering fades the view's alpha from 0 to 1 over 300 ms; exit transitions use the base
     * animator.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return when {
            enter -> ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                duration = 300
            }
            else -> super.onCreateAnimator(transit, enter, nextAnim)
        }
    }

    /**
     * The factories keep their query across uses, so both are cleared before the view is torn
     * down.
     */
    override fun onDestroyView() {
        nameSearchFactory.query = ""
        descriptionSearchFactory.query = ""
        searchView.hide()
        super.onDestroyView()
    }

    companion object {
        /**
         * Lets Java code call newInstance on the class directly.
         */
        @JvmStatic
        fun newInstance(): StreamerSearchFragment = StreamerSearchFragment()
    }
}
