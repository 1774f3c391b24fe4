/*
 * Hosts the People You Missed grid and drives it through an MVI view model. onCreate sets up the
 * binding, the two-column recycler and the result launcher, then passes the users from the
 * SlowDatingReview extra to the view model. User input goes out as actions: back, taps on cards,
 * and results from the single-user screen. The view model answers with a ProfilesLoaded state,
 * which fills the adapter, and with commands, which this activity turns into navigation to the
 * profile screen, the rate cards or a match screen, or into closing the screen. Real-time
 * notifications are also shown as a toast over the grid.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.databinding.PeopleMissedBinding
import com.aa.swipe.image.ImageLoader
import com.app.swipe.main.AppPreferences
import com.aa.swipe.match.MatchActivity
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.realtime.RtnNotification
import com.aa.swipe.spotlight.match.view.GemMatchActivity
import com.aa.swipe.swipe.SessionPrefs
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedAction
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedCommand
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedState
import com.aa.swipe.upwardslowdown.peoplemissed.model.SlowDatingReview
import com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleMissedViewModel
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher
import javax.inject.Inject
import app.notes.NoteManager
import app.ratecard.OfferType2
import app.ratecard.RateCardType2
import app.ratecard.SourceEvent
import app.ratecard.SourceOrigin
import viewmodel.lazy.LazyViewModelDelegate

class PeopleYouMissedActivity : BasePeopleYouMissedActivity() {
    @Inject lateinit var notesHelper: NoteManager

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var appConfiguration: AppPreferences

    @Inject lateinit var matchScreenRouter: ItsAMatchLauncher

    /**
     * Assigned in onCreate, because the Activity Result API requires registration before the
     * activity is started; launching a command before that point would throw on the uninitialized
     * property.
     */
    private lateinit var userDetailResult: ActivityResultLauncher<Intent>

    private val TAG: String = "PeopleYouMissedActivity"

    /**
     * getTAG() runs while this field is being initialized, so TAG must stay declared above it;
     * otherwise TAG would still be null here.
     */
    private val peopleYouMissedViewModelDelegate =
        LazyViewModelDelegate(getTAG(), viewModels<PeopleMissedViewModel>())

    fun getPeopleYouMissedViewModel(): PeopleMissedViewModel {
        return peopleYouMissedViewModelDelegate.value
    }

    private var peopleMissedAdapter: PeopleMissedAdapter? = null

    /**
     * The first access calls setContentView, which happens at the lifecycleOwner assignment in
     * onCreate, after super.onCreate.
     */
    private val binding: PeopleMissedBinding by lazy { inflateBinding(this) }

    override fun getTAG(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this@PeopleYouMissedActivity
        binding.viewModel = getPeopleYouMissedViewModel()
        setupRecycler()
        registerUserDetailResult()

        // If the extra is missing, the view model is never initialized and the grid stays empty.
        val slowDatingReview = intent.getParcelableExtra<SlowDatingReview>(SLOW_DATING_REVIEW)

        slowDatingReview?.let {
            getPeopleYouMissedViewModel().initialize(
                users = slowDatingReview.users,
                datingResetsAtDateTimeOffset = slowDatingReview.datingResetsAtDateTimeOffset
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the single-user screen or a rate card.
        getPeopleYouMissedViewModel().onViewResumed()
    }

    private fun setupRecycler() {
        (binding.pymRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.pymRecycler.layoutManager = GridLayoutManager(this, GRID_COLUMNS)
    }

    private fun registerUserDetailResult() {
        // The callback is forwarded to the companion function, which reads the returned user id
        // and decision.
        this.userDetailResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                PeopleYouMissedActivity.onUserDetailResult(this, result)
            }
    }

    override fun onBackPressed() {
        // Back does not finish the activity here; it only finishes when the view model answers
        // with CloseCommand.
        getPeopleYouMissedViewModel().dispatchAction(PeopleMissedAction.CloseAction)
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(getPeopleYouMissedViewModel())
    }

    /**
     * Any other state is ignored.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is PeopleMissedState.ProfilesLoaded -> {
                showProfiles(state.users)
            }
        }
    }

    private fun showProfiles(users: List<User>) {
        // An empty list leaves whatever the grid already shows unchanged.
        if (users.isNotEmpty()) {
            // create profiles adapter once
            if (peopleMissedAdapter == null) {
                // The adapter is created on the first non-empty list and is reused for later
                // lists.
                peopleMissedAdapter = PeopleMissedAdapter(getPeopleYouMissedViewModel(), imageLoader)
                binding.pymRecycler.adapter = peopleMissedAdapter
            }

            // set adapter's profiles
            peopleMissedAdapter?.setProfiles(users)
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is PeopleMissedCommand.CloseCommand -> {
                // These session flags record that the user dismissed the screen and that it is no
                // longer showing.
                SessionPrefs.peopleMissedDismissed = true
                SessionPrefs.peopleMissedShown = false
                finish()
            }
            is PeopleMissedCommand.GoToUserProfileCommand -> {
                // Launched through userDetailResult so that the profile screen's result comes back
                // to onUserDetailResult. The countdown value from the command is passed along.
                userDetailResult.launch(
                    SingleUserActivity.createUserIntent(
                        this@PeopleYouMissedActivity,
                        command.user,
                        SourceOrigin.PEOPLE_YOU_MISSED,
                        countDownTimerValue = command.countDownTime
                    )
                )
                overridePendingTransition(R.anim.hold, R.anim.slide_down)
            }
            is PeopleMissedCommand.ShowSuperlikeRateCardCommand -> {
                // Opens the Super Like rate card without the Promotion and None offers. RESULT_OK
                // is then set for whichever screen started this activity.
                RateCardType2.SuperLike.launch(
                    this@PeopleYouMissedActivity,
                    SourceOrigin.MAIN,
                    SourceEvent.LIKE_CTA,
                    candidate = command.user,
                    disabledOfferTypes = listOf(OfferType2.Promotion, OfferType2.None)
                )

                setResult(Activity.RESULT_OK)
            }
            is PeopleMissedCommand.ShowPremiumRateCardCommand -> {
                RateCardType2.TierOne.launch(
                    this@PeopleYouMissedActivity,
                    SourceOrigin.MAIN,
                    SourceEvent.LIKE_LIMIT,
                    candidate = command.user
                )

                setResult(Activity.RESULT_OK)
            }
            is PeopleMissedCommand.ShowUserMatchedCommand -> {
                // handleUserMatched runs in the callback that the match launcher calls.
                matchScreenRouter.launch(this, command.user.id) {
                    handleUserMatched(this, command)
                }
            }
        }
    }

    override fun handleRealTimeNotification(event: RtnNotification) {
        super.handleRealTimeNotification(event)
        // The toast runs in lifecycleScope, so its work stops with this activity's lifecycle.
        binding.rtnToastLayout.show(
            scope = lifecycleScope,
            realTimeNotification = event
        )
    }

    companion object {
        /**
         * This result code is compared in onUserDetailResult; when the profile screen returns it,
         * this screen closes too.
         */
        const val RESULT_FINISHED = 77
        private const val GRID_COLUMNS = 2
        private const val SLOW_DATING_REVIEW = "SLOW_DATING_REVIEW"

        fun newIntent(context: Context, slowDatingReview: SlowDatingReview): Intent =
            Intent(context, PeopleYouMissedActivity::class.java)
                .apply {
                    putExtra(SLOW_DATING_REVIEW, slowDatingReview)
                }

        private fun inflateBinding(activity: PeopleYouMissedActivity): PeopleMissedBinding {
            return DataBindingUtil.setContentView(activity, R.layout.people_missed)
        }

        /**
         * The two checks are independent. RESULT_OK with both extras removes that profile,
         * RESULT_OK without either extra does nothing, and RESULT_FINISHED dispatches CloseAction.
         */
        private fun onUserDetailResult(activity: PeopleYouMissedActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val userId = result.data?.getStringExtra("USER_ID_EXTRA")
                val decision = result.data?.getStringExtra("decision")
                if (userId != null && decision != null) {
                    activity.getPeopleYouMissedViewModel()
                        .dispatchAction(PeopleMissedAction.UserProfileRemoved(userId, decision))
                }
            }

            if (result.resultCode == RESULT_FINISHED) {
                activity.getPeopleYouMissedViewModel().dispatchAction(PeopleMissedAction.CloseAction)
            }
        }

        /**
         * The command is cast to ShowUserMatchedCommand, so any other command passed here would
         * throw ClassCastException.
         */
        private fun handleUserMatched(activity: PeopleYouMissedActivity, command: MviCommand) {
            val appBehavior = AppBehaviorAccessor.getAppBehavior()
            val searchModes = activity.appConfiguration.appSearchModes.value

            // && binds tighter than ||, so this reads: social match is not off, and either Social
            // is a search mode or gem match is off. Every other case opens the gem match screen.
            if (!appBehavior.isSocialMatchOff() && searchModes.contains(SearchMode.Social) ||
                !appBehavior.isSocialMatchOff() && !appBehavior.isGemMatchOn()
            ) {
                val user = (command as PeopleMissedCommand.ShowUserMatchedCommand).user

                // A missing thumbnail becomes an empty string. Both the selected mode and the
                // matched mode use the first configured search mode, or SearchMode.default when
                // there are none.
                val intent = MatchActivity.createMatchIntent(
                    context = activity,
                    userTempId = user.thumbnail ?: "",
                    selectedMode = searchModes.firstOrNull() ?: SearchMode.default,
                    matchedMode = searchModes.firstOrNull() ?: SearchMode.default,
                    user = user,
                    0,
                    0
                )
                activity.startActivity(intent)
            } else {
                // The gem match screen is told whether a note has been received from this user.
                activity.startActivity(GemMatchActivity.createIntent(activity, (command as PeopleMissedCommand.ShowUserMatchedCommand).user, activity.notesHelper.hasUserNoteReceived((command as PeopleMissedCommand.ShowUserMatchedCommand).user)))
            }
        }
    }
}
