/*
 * Shows one user's expanded profile, chosen in onCreate from three sources: the user bundled in
 * the intent, the first user in UsersManager, or the self profile fetched by AppConfig.selfId.
 * Once a user is known, the profile card, question prompts, attribute chips and written prompts
 * are bound. The bottom-bar decisions and a successful block or report end the screen with
 * RESULT_OK and an intent carrying DECISION and USER_ID. Report, block and user-fetch requests run
 * through ApiClient on the io scheduler and are handled on the main thread. Share subscribes to
 * ShareManager's link stream before asking it to fetch, then shows a chooser or an error dialog.
 * The companion's fromSwly flag is written by createIntentWithUser and read when the next instance
 * is constructed, so the intent must be built before the activity starts.
 */
package com.aa.swipe.user

import androidx.lifecycle.lifecycleScope
import com.aa.swipe.realtime.RtnToastType
import com.aa.swipe.realtime.RtnToastView
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.core.viewModel.FeatureViewModel
import com.aa.swipe.databinding.ActivityUserDetailsBinding
import com.aa.swipe.databinding.ViewUserProfileAttributeResponseBinding
import com.aa.swipe.editprofile.main.viewmodel.EditUserManager
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.model.Report
import com.aa.swipe.model.SharedLink
import com.aa.swipe.model.User
import com.aa.swipe.prompts.written.userdetails.viewmodel.UserDetailsWrittenPromptsViewModel
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.rtn.RealTimeNotification
import com.aa.swipe.sticker.details.view.StickerDetailsActivity
import com.aa.swipe.swipe.BottomBarInteractor
import com.aa.swipe.swipe.Decision
import com.aa.swipe.swipe.ShareManager
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.ui.SwipeCardView
import com.aa.swipe.ui.UserDetailNavigator
import com.aa.swipe.user.model.UserPhotoState
import com.aa.swipe.user.report.ReportDialogFragment
import com.aa.swipe.user.viewmodel.UserAttributeResponseViewModel
import com.aa.swipe.user.viewmodel.UserInformationViewModel
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.util.anyMatch
import com.aa.swipe.voting.jump.view.VotingGameJumpActivity
import com.aa.swipe.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.properties.Delegates
import logging.Logger
import requests.BlockUserDataRequest
import requests.ReportUserDataRequest
import requests.UserDataRequest
import com.aa.swipe.analytics.domain.EventTrackingManager

@AndroidEntryPoint
class UserDetailsActivity : Hilt_UserDetailsActivity(), UserDetailsInteractor, UserDetailNavigator, BottomBarInteractor {
    /**
     * Puts the YES decision and the shown user's id into the result, then closes through
     * super.onBackPressed; the four decision callbacks below differ only in the Decision value.
     * USER_ID can be null here if no user view model was bound, unlike the block result, which
     * falls back to an empty string.
     */
    override fun yesClicked() {
        val returnIntent = Intent()
        returnIntent.putExtra(DECISION, Decision.YES.value)
        returnIntent.putExtra(USER_ID, binding.userViewModel?.user?.id)
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    override fun noClicked() {
        val returnIntent = Intent()
        returnIntent.putExtra(DECISION, Decision.NO.value)
        returnIntent.putExtra(USER_ID, binding.userViewModel?.user?.id)
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    override fun rewindClicked() {
        val returnIntent = Intent()
        returnIntent.putExtra(DECISION, Decision.REWIND.value)
        returnIntent.putExtra(USER_ID, binding.userViewModel?.user?.id)
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    override fun superLikeClicked() {
        val returnIntent = Intent()
        returnIntent.putExtra(DECISION, Decision.SUPER.value)
        returnIntent.putExtra(USER_ID, binding.userViewModel?.user?.id)
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    override fun boostClicked() {
        val returnIntent = Intent()
        returnIntent.putExtra(DECISION, Decision.BOOST.value)
        returnIntent.putExtra(USER_ID, binding.userViewModel?.user?.id)
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    /**
     * Injected by Hilt during super.onCreate; only navigateToVotingGame uses it, to log the game
     * entry event.
     */
    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    /**
     * Injected by Hilt during super.onCreate.
     */
    @Inject
    lateinit var imageLoader: PicassoImageLoader

    /**
     * The profile being shown, set in onCreate or after loadUser succeeds; sticker and voting
     * navigation do nothing while it is null.
     */
    private var currentUser: User? = null
    /**
     * Latest user from EditUserManager's update stream, or the shown user when that user is the
     * self user; sticker navigation needs it to compare stickers.
     */
    private var selfUser: User? = null
    /**
     * Evaluated once, when the instance is constructed, from the companion flag as last written by
     * createIntentWithUser; for example an intent built with a non-null user and readOnly false
     * gives the SEE_WHO_LIKED_YOU value, anything else gives MAIN.
     */
    private val SOURCE_ORIGIN: String = (if (fromSwly) SourceOrigin.SEE_WHO_LIKED_YOU.value else SourceOrigin.MAIN.value).toString()

    /**
     * Also returned as screenName.
     */
    private val TAG: String = UserDetailsActivity::class.java.simpleName

    /**
     * The notNull delegate throws IllegalStateException if read before onCreate assigns it, so
     * every callback that reads the binding depends on onCreate having run.
     */
    var binding: ActivityUserDetailsBinding by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras default to false, so an intent from createIntent opens an editable,
        // non-self view of the first user in UsersManager.
        val extraIsSelf = intent.getBooleanExtra(EXTRA_IS_SELF, false)
        val extraReadOnly = intent.getBooleanExtra(EXTRA_READ_ONLY, false)
        // The viewModels delegate scopes this view model to the activity, so it survives
        // configuration changes.
        val writtenPromptsViewModel: UserDetailsWrittenPromptsViewModel by viewModels()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_details)
        binding.lifecycleOwner = this
        binding.isSelf = extraIsSelf
        binding.isReadOnly = extraReadOnly
        binding.userDetailsInteractor = this
        binding.navigator = this
        binding.featureViewModel = FeatureViewModel()
        binding.writtenPromptsViewModel = writtenPromptsViewModel

        // Letting the scroll view take focus before its children keeps a child such as the
        // question list from taking focus first and scrolling the page.
        binding.userDetailsScrollView.isFocusableInTouchMode = true
        binding.userDetailsScrollView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS

        // With nested scrolling off, the question list moves with the outer scroll view instead of
        // scrolling on its own.
        binding.valentinesDayQuestionsRv.isNestedScrollingEnabled = false

        val crashReporter = FirebaseCrashlytics.getInstance()

        // createIntentWithUser always adds this bundle, but its user is null unless a user was
        // passed in.
        val swlyUserBundle = intent.extras?.getBundle(EXTRA_SWLY_BUNDLE)
        var swlyUserInfo: User? = swlyUserBundle?.getParcelable(EXTRA_SWLY_USER)

        // Not self: show the bundled user, or else the first user held by UsersManager.
        if (!extraIsSelf) {
            if (swlyUserInfo == null && UsersManager.listSize <= 0) {
                Logger.warn("Calling details of user when there are none.")
                finish()
            }

            swlyUserInfo = swlyUserInfo ?: UsersManager.getUserAt(0)

            if (swlyUserInfo != null) {
                currentUser = swlyUserInfo

                // Crash keys record which presentation is on screen and whose public id is shown,
                // so crash reports can be tied to this screen.
                crashReporter.setCustomKey(CRASHLYTICS_USER_PRESENTATION_CONTEXT_KEY, "UserDetail")
                crashReporter.setCustomKey(CRASHLYTICS_DISPLAYED_PUBLIC_USER_ID_KEY, swlyUserInfo.id)

                binding.userViewModel = UserViewModel(swlyUserInfo, AppConfig.appBehavior)
                val displayName = binding.userViewModel?.getDisplayName(false)
                binding.shareProfileTitle.text = getString(R.string.share_profile, displayName)
                setupValentinesQuestions()

                // Both branches that already have a user subscribe to self-user updates; the
                // self-fetch branch below does not, and sticker navigation then gets selfUser only
                // from the ids matching.
                observeSelfUser()

                bindUserLayout(swlyUserInfo)
                showProfileAttributes(swlyUserInfo)
                loadWrittenPrompts(swlyUserInfo)
            } else {
                finish()
            }
        } else {
            // Self with a bundled user: bound the same way as above, but tagged SWLYUserDetail in
            // crash reports.
            if (swlyUserInfo != null) {

                currentUser = swlyUserInfo

                crashReporter.setCustomKey(CRASHLYTICS_USER_PRESENTATION_CONTEXT_KEY, "SWLYUserDetail")
                crashReporter.setCustomKey(CRASHLYTICS_DISPLAYED_PUBLIC_USER_ID_KEY, swlyUserInfo.id)
                binding.userViewModel = UserViewModel(swlyUserInfo, AppConfig.appBehavior)
                val displayName = binding.userViewModel?.getDisplayName(false)
                binding.shareProfileTitle.text = getString(R.string.share_profile, displayName)
                setupValentinesQuestions()

                observeSelfUser()

                bindUserLayout(swlyUserInfo)
                showProfileAttributes(swlyUserInfo)
                loadWrittenPrompts(swlyUserInfo)
            } else {
                // Self with no bundled user: the self profile is fetched and bound in loadUser's
                // callback, which does not load written prompts.
                crashReporter.setCustomKey(CRASHLYTICS_USER_PRESENTATION_CONTEXT_KEY, "SelfDetail")
                crashReporter.setCustomKey(CRASHLYTICS_DISPLAYED_PUBLIC_USER_ID_KEY, AppConfig.selfId)
                loadUser(AppConfig.selfId)
            }
        }

        window.decorView.setBackgroundColor(resources.getColor(R.color.user_details_window_color))
        // Runs on every path, including before the asynchronous self fetch completes.
        resetCardLayout()
    }

    /**
     * Keeps selfUser current from EditUserManager's update stream on the main thread; errors are
     * only logged, and the subscription is registered through addDisposable.
     */
    fun observeSelfUser() {
        addDisposable(EditUserManager.getUserUpdatedSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : io.reactivex.observers.DisposableObserver<User>() {
                override fun onNext(user: User) {
                    selfUser = user
                }

                override fun onError(e: Throwable) {
                    Logger.error(e)
                }

                override fun onComplete() {}
            }))
    }

    /**
     * Makes the swipe card fill the screen with no margins, elevation or rounded corners. The cast
     * requires the card's layout params to be MarginLayoutParams, and the non-null assertion
     * requires the layout to contain the card.
     */
    private fun resetCardLayout() {
        val swipeCardView = findViewById<SwipeCardView>(R.id.swipeCardView)!!
        (swipeCardView.layoutParams as ViewGroup.MarginLayoutParams).run {
            setMargins(0, 0, 0, 0)
            // Assigning the params back requests a new layout; changing the margins in place would
            // not.
            swipeCardView.layoutParams = this
        }
        swipeCardView.apply {
            cardElevation = 0.0f
            radius = 0.0f
        }
    }

    /**
     * On success the user is blocked in UsersManager and the screen closes with the BLOCK
     * decision, for a report as well as a block. On failure the error is only logged and the
     * screen stays open.
     */
    private fun handleReportResult(report: Report, result: ApiResponse<EmptyResponse>) {
        if (result.isSuccessful) {
            UsersManager.blockUserById(report.userId)
            // Marks UsersManager's list for reload after the block.
            UsersManager.forceReload = true
            UsersManager.skipLoadingUsers = false

            val intent = Intent().apply {
                putExtra(DECISION, Decision.BLOCK.value)
                putExtra(
                    USER_ID,
                    binding.userViewModel?.user?.id ?: ""
                )
            }

            setResult(Activity.RESULT_OK, intent)
            finish()
        } else Logger.warn("Could not block/report user: ${result.error}")
    }

    /**
     * Binds the card view and its photo state for the given user; it replaces the user view model
     * set by the caller with a new one for the same user.
     */
    private fun bindUserLayout(user: User) {
        val userView = binding.newUserLayout.userView
        userView.bind(this, this)

        // Set up view model
        binding.userViewModel = UserViewModel(user, AppConfig.appBehavior)
        binding.userInformationViewModel = UserInformationViewModel()
        binding.userInformationViewModel?.loadUser(user, AppConfig.appBehavior, true)
        // The observer is tied to this activity's lifecycle. Each time photos finish loading, the
        // pager jumps to the requested photo without animation; with no extra it stays on photo 0.
        binding.userInformationViewModel?.userPhotoState?.observe(this) { state ->
            if (state is UserPhotoState.UserPhotosLoadedState) {
                val photoPosition = intent.getIntExtra(EXTRA_PHOTO_POSITION, 0)
                findViewById<ViewPager2>(R.id.vertPager)?.setCurrentItem(
                    photoPosition,
                    false
                )
            }
        }

        // The card's own close button leaves through closeDetails, so no result is set.
        val closeView = binding.newUserLayout.userView.findViewById<FrameLayout>(R.id.close)
        closeView?.setOnClickListener {
            closeDetails()
        }
    }

    /**
     * Called at the end of every setupValentinesQuestions run.
     */
    fun onUserLayoutReady() {}

    /**
     * Fetches a user by id on the io scheduler and binds it on the main thread. On success the
     * response data becomes currentUser and is bound like the bundled-user paths; on failure
     * onBackPressed closes the screen.
     */
    private fun loadUser(swipeUserDetails: String) {
        addDisposable(
            ApiClient.getInstance().execute(UserDataRequest(swipeUserDetails))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.isSuccessful) {
                        this.currentUser = it.data
                        this.binding.userViewModel = UserViewModel(it.data!!, AppConfig.appBehavior)
                        val displayName = binding.userViewModel?.getDisplayName(false)
                        binding.shareProfileTitle.text = getString(R.string.share_profile, displayName)
                        setupValentinesQuestions()
                        bindUserLayout(it.data!!)
                        showProfileAttributes(it.data!!)
                    } else onBackPressed()
                }
        )
    }

    /**
     * Attaches a vertical list of the user's question prompts only when there is at least one;
     * otherwise the list keeps no adapter. The adapter gets a mutable copy of the prompts.
     */
    private fun setupValentinesQuestions() {
        if (!binding.userViewModel?.getQuestionPrompts().isNullOrEmpty()) {
            val questions = binding.userViewModel?.getQuestionPrompts()?.toMutableList() ?: mutableListOf()
            val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val valentinesDayQuestionsAdapter = ValentinesQuestionsAdapter(questions)
            binding.valentinesDayQuestionsRv.layoutManager = linearLayoutManager
            binding.valentinesDayQuestionsRv.adapter = valentinesDayQuestionsAdapter
        }

        onUserLayoutReady()
    }

    /**
     * Adds one chip per response of each attribute marked showOnProfile, but only when the feature
     * flag is exactly true (null counts as off) and at least one visible attribute has a response.
     * For example, two visible attributes with 0 and 3 responses give a count of 1, so the section
     * and divider are shown and 3 chips are added. Otherwise the section's visibility is left as
     * the layout sets it.
     */
    fun showProfileAttributes(user: User) {
        if (FeatureConfigManager.profileAttributesEnabled.value != true) return
        val attributeChips = binding.profileAttributeChips
        val visibleAttributes = user.userProfileAttributes.filter { it.showOnProfile }
        val attributesWithResponses = visibleAttributes.count { it.responses.isNotEmpty() }

        if (attributesWithResponses > 0) {
            binding.userProfileAttributes.visibility = View.VISIBLE
            binding.attributesDivider.visibility = View.VISIBLE

            for (attribute in visibleAttributes) {
                for (attributeResponse in attribute.responses) {

                    // Inflated with attachToRoot false and added to the chip group by hand below.
                    val attributeResponseBinding =
                        DataBindingUtil.inflate<ViewUserProfileAttributeResponseBinding>(
                            layoutInflater,
                            R.layout.view_user_profile_attribute_response,
                            attributeChips,
                            false
                        )
                    // Setting the lifecycle owner lets the chip's bindings follow LiveData in its
                    // view model.
                    attributeResponseBinding.lifecycleOwner = this
                    attributeResponseBinding.viewModel = UserAttributeResponseViewModel()

                    attributeChips.addView(attributeResponseBinding.root)

                    // The view model receives two backgrounds and two text colours along with the
                    // attribute and response; it chooses between them.
                    attributeResponseBinding.viewModel?.updateResponse(
                        attribute,
                        attributeResponse,
                        androidx.core.content.ContextCompat.getDrawable(this, R.drawable.profile_attribute_matched_background_accent),
                        androidx.core.content.ContextCompat.getDrawable(this, R.drawable.profile_attribute_gray),
                        androidx.core.content.ContextCompat.getColor(this, R.color.profile_attribute_matched_text),
                        androidx.core.content.ContextCompat.getColor(this, R.color.message_unread_color)
                    )
                }
            }
        }
    }

    /**
     * BaseActivity delivers the raw real-time notification; the toast shows its title, body and
     * sender photo for the seconds it asks (or the toast's default).
     */
    override fun onRealTimeNotification(event: RealTimeNotification) {
        // Calls the base handler first, then shows the toast.
        super.onRealTimeNotification(event)
        val value = event.value
        // Passes lifecycleScope, which is cancelled when this activity is destroyed.
        binding.rtnToastLayout.showToast(
            lifecycleScope,
            RtnToastType.Default,
            value.title,
            value.body,
            null,
            null,
            value.sender?.photoUrl,
            value.secondsToDisplay ?: RtnToastView.DEFAULT_DURATION,
        )
    }

    /**
     * Written prompts load only when the WrittenPromptsEnabled flag is on.
     */
    private fun loadWrittenPrompts(user: User) {
        if (AppFeatureFlag.WrittenPromptsEnabled.enabled) {
            val writtenPromptsViewModel = binding.writtenPromptsViewModel
            writtenPromptsViewModel?.loadWrittenPrompts(user, resources)
        }
    }

    companion object {
        /**
         * The extra keys are private, so callers must build intents through createIntent or
         * createIntentWithUser.
         */
        private const val EXTRA_IS_SELF = "extraIsSelf"
        private const val EXTRA_SWLY_BUNDLE = "swlyUserBundle"
        private const val EXTRA_SWLY_USER = "swlyUserInfo"
        private const val EXTRA_READ_ONLY = "extraReadOnly"
        private const val EXTRA_PHOTO_POSITION = "photoPosition"

        // Set when the intent is built; read by the next instance to pick its source origin
        private var fromSwly = false
        /**
         * Public constants shared with callers: origin labels, the request code, and the result
         * extra keys that the decision callbacks and handleReportResult write.
         */
        const val ORIGIN_INFO = "ExpandedProfileInfo"
        const val ORIGIN_SWIPE = "ExpandedProfileSwipe"
        const val REQUEST_CODE = 12322
        const val USER_ID = "USER_ID"
        const val DECISION = "decision"

        /**
         * Held in the companion, so only one share subscription is tracked across all instances; a
         * second click disposes the earlier one before replacing the reference.
         */
        private var shareDisposable: Disposable? = null

        const val CRASHLYTICS_USER_PRESENTATION_CONTEXT_KEY = "UserPresentationContext"
        const val CRASHLYTICS_DISPLAYED_PUBLIC_USER_ID_KEY = "DisplayedPublicUserID"

        /**
         * Opens the first queued user: no bundled user, not self, not read-only.
         */
        fun createIntent(context: Context, photoPosition: Int = 0): Intent =
            createIntentWithUser(
                context = context,
                swlyUser = null,
                isSelf = false,
                readOnly = false,
                photoPosition = photoPosition,
            )

        /**
         * Builds the launch intent; photoPosition selects the page the photo pager opens on once
         * photos load.
         */
        fun createIntentWithUser(
            context: Context,
            swlyUser: User?,
            isSelf: Boolean,
            readOnly: Boolean,
            photoPosition: Int
        ): Intent =
            Intent(context, UserDetailsActivity::class.java).apply {
                putExtra(EXTRA_IS_SELF, isSelf)
                putExtra(EXTRA_READ_ONLY, readOnly)
                putExtra(EXTRA_PHOTO_POSITION, photoPosition)
                // For example, (user, readOnly=false) gives true, (user, readOnly=true) gives
                // false, and a null user always gives false. Each call overwrites the flag, so the
                // most recently built intent decides the next instance's source origin.
                fromSwly = swlyUser != null && !readOnly
                // The bundle is always added, even when it holds a null user.
                putExtra(EXTRA_SWLY_BUNDLE, Bundle().apply {
                    putParcelable(EXTRA_SWLY_USER, swlyUser)
                })
            }
    }

    /**
     * Leaves without calling setResult, so unless a result was set earlier the caller receives
     * Activity.RESULT_CANCELED.
     */
    override fun closeDetails() {
        onBackPressed()
    }

    /**
     * The share subscription lives in the companion rather than with this instance, so it is
     * disposed and cleared here.
     */
    override fun onDestroy() {
        shareDisposable?.dispose()
        shareDisposable = null
        super.onDestroy()
    }

    /**
     * Both values come from fields set when the instance was constructed.
     */
    override val sourceOrigin: String
        get() = SOURCE_ORIGIN

    override val screenName: String
        get() = TAG

    /**
     * Debounced by key. Reports emitted by the dialog go to handleReport, and that subscription is
     * tracked with addDisposable.
     */
    override fun reportClicked() {
        if (!ClickDebouncer.isClickAllowed("reportClicked")) return

        val dialogFragment = ReportDialogFragment.newInstance(
            binding.userViewModel?.user?.id.orEmpty(),
            true
        )
        addDisposable(dialogFragment.reportBlockObservable.subscribe { report -> handleReport(report) })
        dialogFragment.show(supportFragmentManager, "ReportDialogFragment")
    }

    /**
     * Blocks without showing a dialog, by building a BLOCK report for the shown user's id
     * directly.
     */
    override fun blockClicked() {
        if (!ClickDebouncer.isClickAllowed("blockClicked")) return
        handleReport(Report(Report.Type.BLOCK, binding.userViewModel?.user?.id.orEmpty(), null))
    }

    /**
     * A BLOCK report becomes a block request by user id; any other type sends the whole report.
     * The outcome goes to handleReportResult on the main thread.
     */
    private fun handleReport(report: Report) {
        val result = if (report.type == Report.Type.BLOCK) {
            BlockUserDataRequest(report.userId)
        } else {
            ReportUserDataRequest(report)
        }

        val disposable = ApiClient.getInstance().execute(result)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> handleReportResult(report, result) }

        addDisposable(disposable)
    }

    /**
     * Disposes any earlier share subscription, then subscribes before requesting the fetch, so the
     * link from this fetch reaches the new subscriber. An empty id is sent if no user is bound.
     */
    override fun shareClicked() {
        if (!ClickDebouncer.isClickAllowed("shareClicked")) return
        shareDisposable?.dispose()
        shareDisposable = ShareManager.getSharedLinks()
            .subscribe {
                showShareDialog(it)
            }
        ShareManager.fetchSharedProfileLink(binding.userViewModel?.user?.id ?: "")
    }

    /**
     * With no URL, the error pair from ShareManager is shown if there is one. Its first element is
     * an optional title resource and its second is the message, resolved with this context. The
     * error is then cleared so it is not shown again. With no error pair, a generic load-failed
     * dialog appears. With a URL, a plain-text ACTION_SEND chooser is opened; for text T and url U
     * the shared text is "T\nU".
     */
    private fun showShareDialog(data: SharedLink) {
        if (data.url.isNullOrEmpty()) {
            val pair = ShareManager.getErrorPair()
            if (pair != null) {
                val dialogBuilder = AlertDialog.Builder(this)
                    .setMessage(pair.second?.get(this))
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }

                pair.first?.let { messageId ->
                    dialogBuilder.setTitle(messageId)
                }
                dialogBuilder.create()
                    .show()
                ShareManager.clearError()
            } else {
                AlertDialog.Builder(this)
                    .setTitle(R.string.load_failed_title)
                    .setMessage(R.string.load_failed_message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            }
        } else {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
            }
            val displayName = binding.userViewModel?.getDisplayName(false)
            val shareTitle = getString(R.string.share_profile, displayName)
            sendIntent.putExtra(Intent.EXTRA_TEXT, data.text + '\n' + data.url)
            startActivity(Intent.createChooser(sendIntent, shareTitle))
        }
        // Disposes after the first delivery, so one click gives at most one dialog or chooser.
        if (shareDisposable?.isDisposed == false) {
            shareDisposable?.dispose()
        }
    }

    override fun navigateToUserDetail(activityOptions: androidx.core.app.ActivityOptionsCompat, photoPosition: Int) {
        // Do nothing
    }

    /**
     * Needs both the shown user and selfUser; when the shown user's id is the self id, selfUser
     * becomes the shown user. It takes the shown user's first sticker in position 0 and tells the
     * sticker screen whether selfUser owns that sticker and whether selfUser has any sticker in
     * position 0. The user is passed only when it is someone else. Without selfUser or such a
     * sticker, nothing opens.
     */
    override fun navigateToStickerDetails() {
        val currentUserValue = currentUser
        if (currentUserValue != null) {

            val sameId = currentUserValue.id == AppConfig.selfId
            if (sameId) {
                selfUser = currentUserValue
            }

            selfUser?.let { selfUserValue ->
                val firstSticker = currentUserValue.userStickers.orEmpty().filter { it.selectedPosition == 0 }.firstOrNull()

                firstSticker?.let { sticker ->
                    val otherUserContainsSelectedSticker = selfUserValue.userStickers.orEmpty().anyMatch { it.id == sticker.id }
                    val currentUserHasStickerSelectedInFirst = selfUserValue.userStickers.orEmpty().anyMatch { it.selectedPosition == 0 }
                    startActivity(StickerDetailsActivity.buildIntent(this, sticker, otherUserContainsSelectedSticker, currentUserHasStickerSelectedInFirst, false, user = if (!sameId) currentUserValue else null))
                }
            }
        }
    }

    /**
     * Uses only the first active game: it logs GAME_ENTRY_POINT_STARTED with that game's id, then
     * opens the voting jump screen; with no active games nothing happens.
     */
    override fun navigateToVotingGame() {
        val currentUserValue = currentUser
        if (currentUserValue != null) {
            val game = currentUserValue.activeGames?.firstOrNull()
            if (game != null) {
                val eventParams = HashMap<String, String>()
                eventParams["gameId"] = game.id
                eventTrackingManager.track(
                    AnalyticsEventBuilder()
                        .setEvent(AnalyticsEvent.GAME_ENTRY_POINT_STARTED)
                        .setParams(eventParams)
                        .build()
                )
                startActivity(VotingGameJumpActivity.createIntent(this, game.id))
            }
        }
    }
}
