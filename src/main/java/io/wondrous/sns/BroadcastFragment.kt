package io.wondrous.sns

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.meetme.util.android.DialogDismissListener
import com.meetme.util.android.ToastUtils
import com.selvetor.di.viewmodel.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment
import io.wondrous.sns.battles.start.BattlesStartDialog
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel
import io.wondrous.sns.broadcast.BroadcastFragmentViewModel
import io.wondrous.sns.broadcast.guest.GuestViewModel
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigationFragment
import io.wondrous.sns.chat.input.ChatInputFragment
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.exception.InsufficientBalanceException
import io.wondrous.sns.data.exception.polls.PollVotesExceededException
import io.wondrous.sns.data.model.battles.BattleChallengeMessage
import io.wondrous.sns.data.model.battles.BattleVoteMessage
import io.wondrous.sns.data.model.polls.Action
import io.wondrous.sns.data.model.polls.Poll
import io.wondrous.sns.data.model.polls.PollUpdateMessage
import io.wondrous.sns.data.model.goals.GoalAction
import io.wondrous.sns.data.model.goals.SnsGoalsFeature
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.economy.ConsumablesScreenType
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.goals.CreateGoalDialog
import io.wondrous.sns.goals.viewmodel.GoalsViewModel
import io.wondrous.sns.goals.widget.GoalsWidget
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel
import io.wondrous.sns.liveonboarding.streamer.StreamerFirstGiftDialog
import io.wondrous.sns.nextdate.NextDateListener
import io.wondrous.sns.nextdate.streamer.StreamerNextDateHelper
import io.wondrous.sns.nextdate.streamer.StreamerNextDateViewModel
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper
import io.wondrous.sns.nextdate.viewer.ViewerNextDateViewModel
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.polls.end.PollsEndViewModel
import io.wondrous.sns.polls.start.PollsStartDialog
import io.wondrous.sns.polls.votes.PollsVoteViewModel
import io.wondrous.sns.polls.widget.SnsPollWidget
import io.wondrous.sns.ui.BattlesView
import io.wondrous.sns.ui.ChatMessagesFragment
import io.wondrous.sns.ui.views.SnsStreamerMenuView
import io.wondrous.sns.ui.views.goals.GoalView
import javax.inject.Inject

/**
 * The fragment Broadcast.Component injects (no file held this class; written from Broadcast.kt): it
 * gets the fragment-scoped BroadcastFragmentViewModel that Broadcast.Module provides, and shows the
 * broadcast's chat and its input, handing the chat and the screen's BroadcastViewModel (its battle) each
 * broadcast the view model holds. While the user broadcasts, the streamer's menu shows under them (its
 * buttons in the config's order, the polls' own order while polls are on); its polls button starts a
 * poll on the broadcast. Once the user's broadcast is on, the streamer's next-date helper runs the menu's
 * next-date buttons (the screen's callback hears the game as its NextDateListener); the results of its
 * dialogs come back here through the screen. A viewer's screen gets the viewer's next-date helper instead, which
 * looks up the broadcast's game and lets the viewer join its queue. A challenge another streamer sends the user while
 * they broadcast (their realtime user topic's battle challenge message) opens the battle challenges sheet over the live
 * screen (REQUEST_BATTLE_CHALLENGES, its result handed on by the live screen); the challenge accepted there the
 * broadcast's view model takes; the menu's battles button opens the battle start dialog for the broadcast. The
 * broadcast's battle shows in the battles view above the chat: the streamers with their wins, diamonds and votes,
 * the votes kept as the broadcast's realtime vote messages tell them. The broadcast's poll shows in the poll widget above
 * the chat as the broadcast's realtime poll messages tell it: a viewer votes on its options (PollsVoteViewModel), the
 * streamer sees the counts and ends it (PollsEndViewModel); an ended poll shows its result, then the widget goes. A vote
 * the balance can't pay opens the broadcast's recharge screen. The menu's goals button (and the streamer's create button
 * in the goal view, shown again when a goal ends) opens the goal dialog; the broadcaster's goal (its user's realtime goal events) shows in the goal view above the battle, its progress as
 * the events tell it (the goal running when the screen opens comes with the broadcast's metadata features).
 * The guests' navigation (GuestNavigationFragment) runs beside the chat; the streamer's GuestViewModel (the screen's) follows
 * the user's broadcast, and the menu's guest button opens its guest requests through the navigation.
 */
class BroadcastFragment : SnsDaggerFragment<BroadcastFragment>(), DialogDismissListener {

    @Inject
    @ViewModel
    lateinit var viewModel: BroadcastFragmentViewModel

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var metadataRepository: MetadataRepository

    private var nextDateHelper: StreamerNextDateHelper? = null
    private var viewerNextDateHelper: ViewerNextDateHelper? = null

    private var broadcastId: String? = null

    private lateinit var onboardingViewModel: LiveOnboardingViewModel

    private var broadcastDisposable: Disposable? = null
    private var menuDisposable: Disposable? = null
    private var votesDisposable: Disposable? = null
    private var pollDisposable: Disposable? = null
    private var challengesDisposable: Disposable? = null

    private var poll: Poll? = null
    private var pollWidget: SnsPollWidget? = null
    private val resetPoll = Runnable { pollWidget?.reset() }
    private var goalsDisposable: Disposable? = null
    private var goalMetadataDisposable: Disposable? = null
    private var goalsAutoHide = 0
    private lateinit var goalsViewModel: GoalsViewModel
    private lateinit var guestViewModel: GuestViewModel

    override fun createInjector() = SnsInjector<BroadcastFragment> {
        buildFragmentComponent().broadcastComponent().inject(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_broadcast_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.sns_chat_container, ChatMessagesFragment(), TAG_CHAT)
                .add(R.id.chatInputContainer, ChatInputFragment(), TAG_CHAT_INPUT)
                .add(GuestNavigationFragment.create(), TAG_GUEST_NAVIGATION)
                .commitNow()
        }
        val chat = childFragmentManager.findFragmentByTag(TAG_CHAT) as ChatMessagesFragment
        val callback = findBroadcastCallbacks()
        chat.setBroadcastCallback(callback)
        val streamerMenu = view.findViewById<SnsStreamerMenuView>(R.id.sns_streamer_menu)!!
        streamerMenu.setOnButtonClickListener(object : SnsStreamerMenuView.OnStreamerMenuButtonsClickListener {
            override fun onStreamerMenuClickListener(buttonName: String) {
                if (buttonName == "polls") PollsStartDialog().show(childFragmentManager, TAG_POLLS_START)
                if (buttonName == "goals") CreateGoalDialog().show(childFragmentManager, TAG_GOALS_START)
                if (buttonName == "nextDate") nextDateHelper?.activate()
                if (buttonName == "battles") broadcastId?.let { BattlesStartDialog.newInstance(it).show(childFragmentManager, TAG_BATTLES_START) }
                if (buttonName == "guest") broadcastId?.let {
                    (childFragmentManager.findFragmentByTag(TAG_GUEST_NAVIGATION) as GuestNavigationFragment).viewModel.onStreamerGuestClicked(it)
                }
            }
        })
        val goalView = view.findViewById<GoalView>(R.id.sns_goal_view)!!
        goalsViewModel = ViewModelProvider(this, viewModelFactory).get(GoalsViewModel::class.java)
        goalsViewModel.goalData.observe(viewLifecycleOwner) { goal ->
            when {
                goal == null -> return@observe
                goal.action == GoalAction.CANCEL -> goalView.showCreateButton()
                goalView.isWidgetVisible() -> goalView.setProgress(goal.amountReached)
                else -> {
                    goalView.bindGoal(goal, goalsAutoHide, callback?.isBroadcasting != true, object : GoalsWidget.GoalsCallback {
                        override fun onCancelGoal() = goalView.showCancelDialog(requireActivity() as AppCompatActivity)
                    })
                    goalView.showGoalsWidget()
                }
            }
        }
        // the goal ended by the streamer: the widget resets and the create button shows again
        goalsViewModel.endGoalStatusData.observe(viewLifecycleOwner) { ended ->
            if (ended) {
                goalView.stopWidget()
                goalView.showCreateButton()
            }
        }
        goalsDisposable = configRepository.liveConfig
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ goalsAutoHide = it.goalsConfig.autoHideDuration }, {})
        val pollWidget = view.findViewById<SnsPollWidget>(R.id.sns_poll_widget)!!.also { this.pollWidget = it }
        val pollsVote = ViewModelProvider(this, viewModelFactory).get(PollsVoteViewModel::class.java)
        val pollsEnd = ViewModelProvider(this, viewModelFactory).get(PollsEndViewModel::class.java)
        pollWidget.setCallback(object : SnsPollWidget.VoteCallback {
            override fun onVoteOptionClicked(voteOption: SnsPollWidget.VoteOption) {
                poll?.let { pollsVote.sendVote(it, voteOption) }
            }

            override fun onPollEndedButtonClicked() {
                poll?.let { pollsEnd.endPoll(it.id) }
            }
        })
        // a vote the balance can't pay opens the broadcast's recharge screen (as the gifts' does); one past the free votes tells the limit
        pollsVote.errors.observe(viewLifecycleOwner) { error ->
            when (error) {
                is InsufficientBalanceException -> callback?.showRechargeScreen(ConsumablesScreenType.UNKNOWN)
                is PollVotesExceededException -> pollWidget.showMaxFreeVotesExceededMessage(requireContext())
            }
        }
        onboardingViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(LiveOnboardingViewModel::class.java)
        guestViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(GuestViewModel::class.java)
        broadcastDisposable = viewModel.broadcast
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.objectId != broadcastId) {
                    goalsViewModel.observeGoalsForBroadcast(it)
                    // the streamer's create button (while no goal shows) opens the goal dialog, as the menu's goals button does
                    if (callback?.isBroadcasting == true) goalView.setupGoalButton { CreateGoalDialog().show(childFragmentManager, TAG_GOALS_START) }
                }
                if (it.objectId != broadcastId) {
                    if (callback?.isBroadcasting == true) {
                        guestViewModel.isBroadcaster = true
                        guestViewModel.subscribeToBroadcast(it.objectId)
                        val broadcast = it.objectId
                        challengesDisposable?.dispose()
                        challengesDisposable = it.userDetails?.tmgUserId?.let { userId -> metadataRepository.userMetadata(userId) }
                            ?.ofType(BattleChallengeMessage::class.java)
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe({ challenge ->
                                BattlesChallengesFragment.newInstance(broadcast, listOf(challenge), false, null, null)
                                    .showForResult(requireActivity().supportFragmentManager, REQUEST_BATTLE_CHALLENGES, BattlesChallengesFragment::class.java.simpleName)
                            }, {})
                    }
                    pollDisposable?.dispose()
                    pollDisposable = metadataRepository.broadcastMetadata(it.objectId)
                        .ofType(PollUpdateMessage::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ update -> showPoll(pollWidget, update.poll, callback?.isBroadcasting != true) }, {})
                    // the goal running when the screen opens, as the broadcast's features carry it
                    goalMetadataDisposable?.dispose()
                    goalMetadataDisposable = metadataRepository.getBroadcastMetadata(it.objectId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ metadata -> goalsViewModel.setGoal(metadata.features.filterIsInstance<SnsGoalsFeature>().firstOrNull()?.goal) }, {})
                    // the viewer's next-date helper, made for an earlier broadcast, looks up this one's game
                    if (callback?.isBroadcasting != true) viewerNextDateHelper?.apply { setBroadcastId(it.objectId); onSetup() }
                }
                broadcastId = it.objectId
                chat.setBroadcast(it, it.isActive)
                chat.battleViewModel.setBroadcast(it)
                streamerMenu.isVisible = callback?.isBroadcasting == true
                onboardingViewModel.enabled = streamerMenu.isVisible
                if (streamerMenu.isVisible && nextDateHelper == null && callback is NextDateListener) {
                    nextDateHelper = StreamerNextDateHelper(requireActivity() as AppCompatActivity, callback, it.objectId,
                        ViewModelProvider(this, viewModelFactory).get(StreamerNextDateViewModel::class.java), streamerMenu, appSpecifics)
                }
                if (!streamerMenu.isVisible && viewerNextDateHelper == null && callback is NextDateListener) {
                    viewerNextDateHelper = ViewerNextDateHelper(requireActivity() as AppCompatActivity, callback,
                        ViewModelProvider(this, viewModelFactory).get(ViewerNextDateViewModel::class.java), appSpecifics, TooltipHelper())
                        .apply { setBroadcastId(it.objectId); onSetup() }
                }
            }, {})
        val battlesView = view.findViewById<BattlesView>(R.id.sns_battles_view)!!
        chat.battleViewModel.getBattleLiveData().observe(viewLifecycleOwner) { battle ->
            battlesView.isVisible = battle != null
            if (battle == null) return@observe
            // this screen's streamer on the left, the opponent on the right
            val (left, right) = if (battle.secondStreamer.broadcastId == broadcastId) battle.secondStreamer to battle.firstStreamer else battle.firstStreamer to battle.secondStreamer
            battlesView.setLeftBattler(left.profile.firstName, left.winsCount, left.lifetimeDiamondsEarned.toLong(), left.votes)
            battlesView.setRightBattler(right.profile.firstName, right.winsCount, right.lifetimeDiamondsEarned.toLong(), right.votes)
            // the battle's votes as the broadcast's realtime messages tell them
            votesDisposable?.dispose()
            votesDisposable = metadataRepository.broadcastMetadata(left.broadcastId)
                .ofType(BattleVoteMessage::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ vote ->
                    vote.voteTotals.forEach {
                        if (it.userId == left.userId) battlesView.setLeftScore(it.votes)
                        if (it.userId == right.userId) battlesView.setRightScore(it.votes)
                    }
                }, {})
        }
        chat.battleViewModel.getBattleErrorEvents().observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) ToastUtils.show(context, R.string.errors_generic_default_try_again)
        }
        // The live onboarding (the screen's, shared with the chat input and the onboarding's dialogs): the streamer's
        // first-gift dialog after a gift's animation ends, and the onboarding steps dismissed marked shown
        ViewModelProvider(requireActivity(), viewModelFactory).get(BroadcastAnimationsViewModel::class.java).queueEmptyObservable
            .observe { onboardingViewModel.onGiftAnimationEnded() }
        onboardingViewModel.streamerFirstGiftDialogShow.observe {
            if (childFragmentManager.findFragmentByTag(TAG_STREAMER_FIRST_GIFT) == null) {
                StreamerFirstGiftDialog.createInstance().show(childFragmentManager, TAG_STREAMER_FIRST_GIFT)
            }
        }
        childFragmentManager.setFragmentResultListener("RESULT_FIRST_GIFT_DIALOG", viewLifecycleOwner) { _, _ ->
            onboardingViewModel.dismissOnboarding(OnboardingType.STREAMER_FIRST_GIFT)
        }
        onboardingViewModel.onboardingShown.observe { }
        menuDisposable = Observable.combineLatest(configRepository.liveConfig.map { it.pollsConfig }, configRepository.streamerInterfaceConfig) { polls, streamer ->
            if (polls.enabled) polls.streamerButtons else streamer.streamerButtonsSortOrder
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ streamerMenu.reorderButtons(it) }, {})
    }

    /** A new poll is bound, a vote updates its counts (binding a poll running when the screen opened), an end shows its result until the widget goes. */
    private fun showPoll(widget: SnsPollWidget, update: Poll, isViewer: Boolean) {
        poll = update
        if (update.action == Action.END) {
            widget.showPollEnded(update)
            widget.postDelayed(resetPoll, POLL_ENDED_SHOWN_MS)
            return
        }
        if (update.action == Action.CREATE) {
            widget.removeCallbacks(resetPoll)
            widget.reset()
        }
        if (!widget.bindPoll(update, isViewer)) widget.updateVoteCounts(update)
    }

    /**
     * The live screen's dialog results (LiveBroadcastHelper hands them to its screens): the next-date helper's
     * dialogs, the battle challenges sheet shown for this screen's broadcast, whose accepted challenge starts the battle,
     * and the goal view's end dialog, whose confirmation ends the goal shown.
     */
    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        nextDateHelper?.onActivityResult(requestCode, resultCode, data)
        viewerNextDateHelper?.onActivityResult(requestCode, resultCode, data)
        val accepted = data?.getStringExtra(BattlesChallengesFragment.RESULT_EXTRA_ACCEPTED_CHALLENGE)
        if (requestCode == REQUEST_BATTLE_CHALLENGES && resultCode == Activity.RESULT_OK && accepted != null) {
            (childFragmentManager.findFragmentByTag(TAG_CHAT) as ChatMessagesFragment).battleViewModel.acceptChallenge(accepted)
        }
        if (requestCode == R.id.sns_request_end_challenge_dialog && resultCode == DialogInterface.BUTTON_POSITIVE) {
            goalsViewModel.goalData.value?.let { goalsViewModel.endGoal(it.id) }
        }
    }

    override fun onDestroyView() {
        broadcastDisposable?.dispose()
        menuDisposable?.dispose()
        votesDisposable?.dispose()
        pollDisposable?.dispose()
        challengesDisposable?.dispose()
        pollWidget?.removeCallbacks(resetPoll)
        goalsDisposable?.dispose()
        goalMetadataDisposable?.dispose()
        broadcastId = null
        nextDateHelper = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG_CHAT = "sns.broadcast.chat"
        private const val TAG_CHAT_INPUT = "sns.broadcast.chatInput"
        private const val TAG_POLLS_START = "sns.broadcast.pollsStart"
        private const val TAG_GOALS_START = "sns.broadcast.goalsStart"
        private const val TAG_BATTLES_START = "sns.broadcast.battlesStart"
        private const val TAG_STREAMER_FIRST_GIFT = "sns.broadcast.streamerFirstGift"
        private const val TAG_GUEST_NAVIGATION = "sns.broadcast.guestNavigation"
        const val REQUEST_BATTLE_CHALLENGES = 1
        private const val POLL_ENDED_SHOWN_MS = 5000L
    }
}
