/*
 * Shows a horizontal list of new matches and a vertical list of conversations, with a banner ad,
 * report and options dialogs, and paid-tier screens. Views and adapters are built in onCreateView,
 * and labels and the ad manager are set up in onViewCreated. Each onResume triggers a load,
 * subscribes to realtime notifications and balance updates, and attaches the scroll listeners.
 * Data comes back through handleState, which fills both adapters, and handleCommand, which routes
 * commands from the three listed view models to dialogs, navigation, ads and adapter updates. The
 * updateDelay flag links openConversation to the next onResume, and the two scrolling flags let a
 * single drag request only one further page.
 */
package com.aa.swipe.connections

import app.ads2.BannerAd
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.connections.ui.ConnectionOptionsDialog
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.ads.AdManager
import com.aa.swipe.connections.model.ConnectionOptionsAction
import com.aa.swipe.connections.model.ConnectionsAction
import com.aa.swipe.connections.model.ConnectionsCommand
import com.aa.swipe.connections.model.ConnectionsOptionsCommand
import com.aa.swipe.connections.model.ConnectionsState
import com.aa.swipe.connections.viewmodel.ConnectionOptionsViewModel
import com.aa.swipe.connections.viewmodel.ConnectionsViewModel
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.databinding.ConnectionsBindingBase
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MainActivity
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.model.BalanceUpdateSource
import com.aa.swipe.model.Match
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuId
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.realtime.RtnManager
import com.aa.swipe.realtime.RtnNotification
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swly.SeeWhoLikedYouActivity
import com.aa.swipe.user.report.ReportDialogFragment
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import com.aa.swipe.widget.recyclerview.ItemClickListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.spotlight.SpotlightBadgeManager
import app.featureflags.FeatureFlags

class ConnectionsFragment : HiltConnectionsFragment() {
    companion object {
        const val FRAGMENT_TAG = "ConnectionsFragment"

        /**
         * Milliseconds onResume waits before reloading after the user comes back from a
         * conversation opened through openConversation.
         */
        const val NEW_MATCHES_UPDATE_DELAY: Long = 500L

        /**
         * Request code that openConversation passes to startActivityForResult for the conversation
         * screen.
         */
        const val CONVERSATION_REQ = 54382

        fun create(): ConnectionsFragment {
            return ConnectionsFragment()
        }
    }

    @Inject
    lateinit var adManagerFactory: AdManager.Factory

    @Inject
    lateinit var appConfiguration: AppPreferences

    @Inject
    lateinit var notesSpotlightConfigRepository: SpotlightBadgeManager

    @Inject
    lateinit var memberManager: MemberBalanceManager

    /**
     * Assigned in onCreateView, so every method that touches binding needs a view to have been
     * created first.
     */
    private lateinit var binding: ConnectionsBindingBase

    val connectionsViewModel: ConnectionsViewModel by viewModels()

    private val connectionsOptionsViewModel: ConnectionOptionsViewModel by viewModels()

    /**
     * Activity-scoped, so this fragment and MessageModerationFragment, shown from handleCommand,
     * share one instance.
     */
    private val messageModerationViewModel: MessageModerationViewModel by activityViewModels()

    private val navViewModel: NavViewModel by activityViewModels()

    /**
     * Stays null until setConnectionsCarousel is called; while it is null,
     * LoadLiveStreamingCarousel does nothing.
     */
    private var connectionsCarousel: ConnectionsCarousel? = null

    @Inject
    lateinit var rtnManager: RtnManager

    /**
     * Each collector job is cancelled before it is relaunched and again in onDestroyView.
     * lifecycleScope follows the fragment's lifecycle, not the view's, so without this a second
     * collector would stack up on each resume.
     */
    private var rtnJob: Job? = null
    private var balancesJob: Job? = null
    private var reportDialogJob: Job? = null


    override val TAG: String = FRAGMENT_TAG
    override val navigationOption: NavMenuId
        get() = NavMenuId.Connections

    /**
     * Created once in onViewCreated and kept on the fragment across view re-creation. A
     * ShowAdBanner command that arrives while this is null is dropped by the safe call.
     */
    private var adManager: AdManager? = null

    /**
     * navViewModel is not in this list; this fragment only calls its navigation methods directly.
     */
    override fun getViewModels(): List<MviViewModel<*>> =
        listOf(connectionsViewModel, connectionsOptionsViewModel, messageModerationViewModel)

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is ConnectionsCommand.GoToSwly -> {
                goToSwly()
            }

            is ConnectionsCommand.ShowEliteCard -> {
                showEliteCardScreen(command.sourceEvent)
            }

            is ConnectionsCommand.ShowPlatinumRateCard -> {
                showPlatinumRateCardScreen(command.sourceEvent)
            }

            is ConnectionsCommand.AddMoreConnectionsToAdapter -> {
                // Add all
                newConnectionsAdapter.addAll(command.connections)
            }

            is ConnectionsCommand.AddMoreConversationsToAdapter -> {
                conversationsAdapter.submitList(command.conversations)
            }

            /* Reporting */
            is ConnectionsOptionsCommand.Report -> {
                // A new dialog is built for each Report command. Cancelling the previous job means
                // only this dialog's report stream goes on to the options view model.
                val reportDialogFragment = ReportDialogFragment.newInstance(command.userId, false)
                reportDialogJob?.cancel()
                reportDialogJob = lifecycleScope.launch {
                    reportDialogFragment.reportStateFlow.collect {
                        currentCoroutineContext().ensureActive()
                        // Emissions that carry the literal id "DEFAULT_USER_ID" are skipped.
                        // Otherwise a missing reportType is sent as 0 and a missing detail as an
                        // empty string.
                        if (it.userId != "DEFAULT_USER_ID") {
                            connectionsOptionsViewModel.handleAction(
                                ConnectionOptionsAction.ReportUser(
                                    it.userId,
                                    it.concern.reportType ?: 0,
                                    it.concern.detail.orEmpty()
                                )
                            )
                        }
                    }
                }
                reportDialogFragment.show(requireActivity().supportFragmentManager, "ReportDialogFragment")
            }

            is ConnectionsOptionsCommand.CloseConnection -> {
                // Reset connection list
                connectionsViewModel.launchInitialLoad()
            }

            /* Message Moderation */
            is MessageModerationCommand.Show -> {
                MessageModerationFragment.show(childFragmentManager)
            }
            is MessageModerationCommand.RouteToSwiper -> {
                navViewModel.navigateWithDefaults(NavItemBase.SwiperNavItem.id)
            }

            is ConnectionsCommand.LoadLiveStreamingCarousel -> {
                // Uses childFragmentManager, so the carousel's fragments are tied to this
                // fragment.
                connectionsCarousel?.addCarousel(binding.carousel, childFragmentManager)
            }

            is ConnectionsCommand.RemoveConnectionsScrollListener -> {
                // The view model can detach paging for a list with this command. onResume attaches
                // the listener again, so it comes back on the next resume.
                binding.newMatchesList.removeOnScrollListener(connectionsScrollListener)
            }

            is ConnectionsCommand.RemoveConversationsScrollListener -> {
                binding.conversationsList.removeOnScrollListener(conversationsScrollListener)
            }

            /* Ad Management */
            is ConnectionsCommand.ShowAdBanner -> {
                adManager?.loadBanner(::onBannerAdLoaded)
            }

            is ConnectionsOptionsCommand.ErrorBlocking,
            is ConnectionsOptionsCommand.ErrorReporting,
            is ConnectionsOptionsCommand.ErrorUnmatching -> {
                showErrorDialog()
            }

            else -> {}
        }
    }

    override fun handleState(state: MviState) {
        // Other state types leave both adapters as they are. Reactions are assigned to each
        // adapter before its list is submitted.
        if (state is ConnectionsState.LoadingSuccess) {
            conversationsAdapter.getReactions().value = state.reactions
            conversationsAdapter.submitList(state.conversationsAdapterItems)

            newConnectionsAdapter.reactions.value = state.reactions
            newConnectionsAdapter.submitList(state.newConnectionsItems)
        }
    }

    fun showEliteCardScreen(sourceEvent: SourceEvent) {
        RateCardType2.TierTwo.launch(
            requireContext(),
            SourceOrigin.CONNECTIONS, sourceEvent
        )
    }

    fun showPlatinumRateCardScreen(sourceEvent: SourceEvent) {
        RateCardType2.TierThree.launch(requireContext(), SourceOrigin.CONNECTIONS, sourceEvent)
    }


    fun goToSwly() {
        // Inside MainActivity the SWLY tab is opened in place through navViewModel; in any other
        // host a separate SeeWhoLikedYouActivity is started.
        if (activity is MainActivity) navViewModel.navigateWithDefaults(NavItemBase.SwlyNavItem.id) else startActivity(SeeWhoLikedYouActivity.createIntent(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Adapters must exist before the lists are wired up, and both setup methods create the
        // scroll listeners that onResume and onDestroyView later use, so the order of these calls
        // matters.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_connections, container, false)
        binding.apply {
            lifecycleOwner = this@ConnectionsFragment
            setViewModel(connectionsViewModel)
        }

        initAdapters()

        setupNewMatchesList()

        setupConversationsList()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moderation is initialized only when the feature flag and the stored consent requirement
        // are both true.
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled() && appConfiguration.isModerationConsentRequired.value) {
            messageModerationViewModel.initialize(fromConnections = true)
        }

        if (adManager == null) {
            adManager = adManagerFactory.create(requireContext(), null)
        }

        // In Social search mode the labels use connection wording and return early. In every other
        // mode they use match wording.
        if (appConfiguration.searchModes.value.contains(SearchMode.Social)) {
            binding.newMatchesLabel.setText(R.string.new_connections)
            binding.noNewMatches.setText(R.string.no_new_connections)
            return
        }
        binding.newMatchesLabel.setText(R.string.new_matches)
        binding.noNewMatches.setText(R.string.no_new_matches)
    }

    override fun onResume() {
        super.onResume()
        // updateDelay is true only after openConversation has started a conversation. It is
        // cleared at once, so only the first resume after that waits 500 ms before loading; later
        // resumes load straight away.
        if (updateDelay) {
            updateDelay = false
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    delay(NEW_MATCHES_UPDATE_DELAY)
                    connectionsViewModel.launchInitialLoad()
                }
            }
        } else {
            connectionsViewModel.launchInitialLoad()
        }

        rtnJob?.cancel()
        rtnJob = lifecycleScope.launch {
            rtnManager.getNotifications().collect {
                currentCoroutineContext().ensureActive()
                // Button2 always reloads; Image2 and Icon reload only when the like made a mutual match; every other
                // notification is ignored.
                when (it) {
                    is RtnNotification.Button2 -> {
                        connectionsViewModel.launchInitialLoad()
                    }

                    is RtnNotification.Image2 -> {
                        if (it.value.causedMutual) {
                            connectionsViewModel.launchInitialLoad()
                        }
                    }

                    is RtnNotification.Icon -> {
                        if (it.value.causedMutual) {
                            connectionsViewModel.launchInitialLoad()
                        }
                    }

                    else -> {}
                }
            }
        }

        balancesJob?.cancel()
        balancesJob = lifecycleScope.launch {
            memberManager.balancesFlow.collect {
                currentCoroutineContext().ensureActive()
                // Only balance updates whose source is Api refresh the SWLY data; updates from
                // other sources are ignored.
                if (it.updateSource == BalanceUpdateSource.Api) {
                    connectionsViewModel.dispatchAction(ConnectionsAction.RefreshSWLYAction)
                }
            }
        }
        // Runs after the balances collector is started, so the update this refresh produces has a
        // subscriber when it arrives.
        memberManager.refreshMemberInfo()


        // Removing each listener before adding it again keeps one copy per list, however many
        // times onResume runs. The lateinit listeners are set in onCreateView, which runs before
        // onResume.
        binding.newMatchesList.removeOnScrollListener(connectionsScrollListener)
        binding.newMatchesList.addOnScrollListener(connectionsScrollListener)
        binding.conversationsList.removeOnScrollListener(conversationsScrollListener)
        binding.conversationsList.addOnScrollListener(conversationsScrollListener)
    }

    fun openConversation(
        view: View,
        userId: String,
        username: String,
        thumbUrl: String,
        thumbType: Int,
        mutualIntent: Int,
        match: Match?,
        gender: Gender?,
    ) {
        // A row moved left has a negative translationX, which the code treats as a swipe in
        // progress, so a tap during it is ignored.
        if (view.translationX < 0) {
            // Swipe in progress, do nothing
            return
        }

        // Debounce repeated taps
        if (ClickDebouncer.isClickAllowed(ConnectionsFragment::class.java.name + ConversationActivity::class.java.name) == false) {
            return
        }

        // Set before the activity starts so the next onResume, on return, delays its reload.
        updateDelay = true
        startActivityForResult(
            ConversationActivity.createIntent(
                requireContext(), userId, username, thumbUrl,
                thumbType, mutualIntent, match, gender
            ),
            CONVERSATION_REQ
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rtnJob?.cancel()
        balancesJob?.cancel()
        reportDialogJob?.cancel()
        rtnJob = null
        balancesJob = null
        reportDialogJob = null
        // Detached here because the RecyclerViews go with the view, while the listener objects
        // stay on the fragment until the next onCreateView replaces them.
        binding.newMatchesList.removeOnScrollListener(connectionsScrollListener)
        binding.conversationsList.removeOnScrollListener(conversationsScrollListener)
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.error_message_title))
            setMessage(R.string.something_went_wrong)
            setPositiveButton(R.string.ok, null)
        }.create().show()
    }

    private fun onBannerAdLoaded(ad: BannerAd?) {
        // A null ad is reported to the view model as a load failure, the same action that
        // onAdFailedToLoad sends.
        if (ad == null) {
            connectionsViewModel.dispatchAction(ConnectionsAction.BannerAdFailedToLoad)
            return
        }

        AdView(
            requireContext()
        ).apply {
            // Stops the ad's child views from taking focus inside this screen.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            adUnitId = ad.adUnitId
            adSize = AdSize.BANNER
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    connectionsViewModel.dispatchAction(ConnectionsAction.BannerAdFailedToLoad)
                    // Clears the container on failure, so a failed banner leaves no empty AdView
                    // behind.
                    binding.adviewContainer.removeAllViews()
                }

                override fun onAdImpression() {
                    connectionsViewModel.dispatchAction(ConnectionsAction.BannerAdImpression)
                }

                @SuppressLint("MissingSuperCall")
                override fun onAdClicked() {
                    connectionsViewModel.dispatchAction(ConnectionsAction.BannerAdClicked)
                }
            }

            // Clearing before adding keeps at most one banner in the container when ShowAdBanner
            // arrives more than once.
            binding.adviewContainer.removeAllViews()
            binding.adviewContainer.addView(this)
            loadAd(ad.request)
        }
    }

    /**
     * Assigned in initAdapters, which onCreateView calls. handleCommand and handleState use them
     * without checks, so they must run after a view has been created.
     */
    private lateinit var newConnectionsAdapter: ConnectionsAdapter2
    private lateinit var conversationsAdapter: ConnectionsAdapter

    /**
     * Must be called before LoadLiveStreamingCarousel arrives, or that command has no carousel to
     * act on.
     */
    fun setConnectionsCarousel(value: ConnectionsCarousel?) {
        connectionsCarousel = value
    }

    fun initAdapters() {

        /* New Matches */
        newConnectionsAdapter =
            ConnectionsAdapter2(notesSpotlightConfigRepository, appConfiguration)

        newConnectionsAdapter.setOnItemClickListener(object :
            ItemClickListener<Connection> {
            override fun onItemClick(
                item: Connection?,
                viewHolder: BaseViewHolder<Connection, *>,
            ) {
                // A null item is ignored. Missing text fields become empty strings, a missing
                // mutualIntent falls back to Dating, and gender is always UNDEFINED for new
                // matches.
                item?.let {
                    openConversation(
                        viewHolder.itemView,
                        userId = item.userId ?: "",
                        username = item.handle ?: "",
                        thumbUrl = item.primaryPhotoThumbnailUri ?: "",
                        thumbType = item.primaryPhotoUriType,
                        mutualIntent = (item.mutualIntent ?: InteractionIntent.Dating).value,
                        match = item.match,
                        gender = Gender.UNDEFINED
                    )
                }
            }
        })

        /* Conversations */
        conversationsAdapter = ConnectionsAdapter(object : ConnectionsInteractor {
            // Opens the options dialog on the shared options view model, so its report, block and
            // unmatch results return through handleCommand.
            override fun onConnectionClicked(connection: Connection): Boolean {
                ConnectionOptionsDialog.create(
                    requireContext(), connectionsOptionsViewModel, connection
                ).show()
                return true
            }

            override fun onNotesClicked() {
                showEliteCardScreen(SourceEvent.NOTES_CONNECTIONS)
            }

            override fun onConversationClicked(
                view: View,
                userId: String,
                username: String,
                thumbUrl: String?,
                thumbType: Int,
                mutualIntent: Int,
                match: Match,
                gender: Gender,
            ) {
                // A null thumbnail URL becomes an empty string, because openConversation takes a
                // non-null String.
                openConversation(
                    view, userId, username, thumbUrl ?: "", thumbType, mutualIntent, match, gender
                )
            }

            override fun onSwlyClicked() {
                showEliteCardScreen(SourceEvent.SWLY_CLICK)
            }
        }, notesSpotlightConfigRepository, appConfiguration)
    }

    /**
     * The layout manager is captured by the scroll listener below, which reads its counts on every
     * scroll.
     */
    fun setupConversationsList() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.conversationsList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                RecyclerView.VERTICAL
            )
        )
        with(binding.conversationsList) {
            this.layoutManager = layoutManager
            adapter = conversationsAdapter
        }

        conversationsScrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Paging fires only during a user drag or fling, once the last item is visible,
                // and only if the last visible position is at least the number of attached child
                // views. For example, with 20 items, 6 attached views and last position 19, both
                // 19 >= 6 and 19 == 19 hold, so one more page is requested. With 4 items that all
                // fit, the last position 3 is not >= 4, so nothing is requested.
                if (layoutManager.childCount != 0 &&
                    layoutManager.findLastVisibleItemPosition() >= layoutManager.childCount &&
                    isUserScrollingConversations &&

                    layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1
                ) {
                    // Cleared at once so further onScrolled calls in the same gesture don't send
                    // duplicate requests. The next scroll state change sets it again.
                    isUserScrollingConversations = false
                    connectionsViewModel.dispatchAction(ConnectionsAction.LoadMoreConversations)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Any state other than dragging or settling, which here can only be idle, turns
                // paging off. Scrolls made by code while idle never load more.
                isUserScrollingConversations =
                    newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING
            }
        }
    }

    fun setupNewMatchesList() {
        with(binding.newMatchesList) {
            // Same paging rule as the conversations list, with the same worked counts, but on a
            // horizontal list and its own flag.
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.layoutManager = layoutManager
            adapter = newConnectionsAdapter

            connectionsScrollListener = object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (layoutManager.childCount != 0 &&
                        layoutManager.findLastVisibleItemPosition() >= layoutManager.childCount &&
                        isUserScrollingConnections &&

                        layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1
                    ) {
                        // Cleared at once so one gesture asks for at most one more page of
                        // connections.
                        isUserScrollingConnections = false
                        connectionsViewModel.dispatchAction(ConnectionsAction.LoadMoreConnections)
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    isUserScrollingConnections =
                        newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING
                }
            }
        }
    }

    private lateinit var connectionsScrollListener: RecyclerView.OnScrollListener
    private lateinit var conversationsScrollListener: RecyclerView.OnScrollListener
    /**
     * Each list has its own flag, so scrolling one list never enables paging on the other.
     */
    private var isUserScrollingConnections = false
    private var isUserScrollingConversations = false
    /**
     * Set by openConversation and read and cleared by onResume.
     */
    private var updateDelay = false
}
