/*
 * Runs the viewer side of a dating game shown on a live broadcast. It ties the join-queue heart,
 * the queue-position labels and a set of dialogs, tooltips and snackbars to LiveData streams from
 * ViewerNextDateViewModel. Control flows in a loop: the init block subscribes to each view-model
 * stream and turns each emission into a view change or a UI element. The user's choices come back
 * into the view model through click listeners, tooltip and snackbar callbacks, and dialog results
 * in onActivityResult. Several methods read queueState and queueInfoLiveData directly to decide
 * what to show or leave. setBroadcastId must run before onSetup, updateQueuePosition, submitVotes
 * or the skip-line result read the lateinit broadcastId.
 */
package io.wondrous.sns.nextdate.viewer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.meetme.broadcast.VideoStreamer
import com.meetme.broadcast.event.FaceDetectionEvent
import com.meetme.broadcast.service.StreamingViewModel
import com.meetme.util.android.FragmentContainers
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.IntentUtils
import com.meetme.util.android.PermissionUtils
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.ViewAnimations
import com.meetme.util.android.Views
import com.squareup.phrase.Phrase
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsNextDateAcceptedDate
import io.wondrous.sns.data.model.SnsNextDateAcceptedDateUsers
import io.wondrous.sns.data.model.nextdate.NextDateBadge
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.model.nextdate.SnsNextDateQueueInfo
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantEndMessage
import io.wondrous.sns.economy.ConsumablesScreenType
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.nextdate.BaseNextDateHelper
import io.wondrous.sns.nextdate.NextDateListener
import io.wondrous.sns.nextdate.NextDateState
import io.wondrous.sns.nextdate.datenight.DateNightModalDialogUtils
import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs
import io.wondrous.sns.profile.roadblock.SnsProfileRoadblockDialogFragment
import io.wondrous.sns.profile.roadblock.SnsProfileRoadblockFragment
import io.wondrous.sns.util.DrawableSpan
import io.wondrous.sns.chat.store.RechargeBottomSheet
import io.wondrous.sns.util.SpannableTextBuilder
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.formatOrdinal
import it.sephiroth.android.library.tooltip.Tooltip
import permissions.PermissionRequestFragment
import com.aa.swipe.R
import app.ui.res.ViewUtils

/**
 * Passes the activity, listener and view model to BaseNextDateHelper and keeps its own references
 * to the view model, app specifics and tooltip helper. The view lookups below run at construction
 * through requireViewById, which throws if an id is absent, so the activity layout must already be
 * inflated.
 */
class ViewerNextDateHelper constructor(
    activity: AppCompatActivity,
    nextDateListener: NextDateListener,
    private val viewModel: ViewerNextDateViewModel,
    private val appSpecifics: SnsAppSpecifics,
    private val tooltipHelper: TooltipHelper
) : BaseNextDateHelper(activity, nextDateListener, viewModel) {

    private val joinQueueContainer: View = activity.requireViewById<View>(R.id.sns_next_date_viewer_join_queue_container)
    private val joinLabel: View = activity.requireViewById<View>(R.id.sns_next_date_viewer_join_label)
    private val heartView: ImageView = activity.requireViewById<ImageView>(R.id.sns_next_date_viewer_heart)
    private val queueStatusView: TextView = activity.requireViewById<TextView>(R.id.sns_next_date_viewer_queue_status)
    private val positionInQueueView: TextView = activity.requireViewById<TextView>(R.id.sns_next_date_viewer_position_in_queue)
    /**
     * Set only through setBroadcastId. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var broadcastId: String
    /**
     * Computed on the first call to getShortAnimationDuration and reused for every heart fade
     * after that.
     */
    private val shortDurationMs by lazy { ViewAnimations.getAnimationDuration(activity.resources, 0).toLong() }

    init {
        // queue state codes as emitted by the view model
        viewModel.queueState.observe(activity, Observer { value ->
            when (value) {
                // States 4 and 1 lock the heart, hide both queue labels and the join label, and
                // tell the listener that the user cannot join.
                4, 1 -> {
                    heartView.isEnabled = false
                    Views.setVisibility(View.GONE, queueStatusView, positionInQueueView)
                    nextDateListener.setNextDateUserCanJoinGame(false)
                    joinLabel.visibility = View.GONE
                }
                // State 0 re-enables joining and refreshes the labels from the last queue info. A
                // missing value counts as position 0, which updateQueuePosition treats as the
                // front of the line.
                0 -> {
                    heartView.isEnabled = true
                    updateQueuePosition(viewModel.queueInfoLiveData.value?.positionInQueue ?: 0)
                    nextDateListener.setNextDateUserCanJoinGame(true)
                    joinLabel.visibility = View.VISIBLE
                }
                7, 3 -> {
                    dismissSkipLineDialogs()
                    FragmentUtils.dismissDialog(activity.supportFragmentManager, LEAVE_DATE_QUEUE_DIALOG)
                    joinLabel.visibility = View.GONE
                }
                // States 5 and 6 re-enable joining but leave the position labels as they were.
                5, 6 -> {
                    heartView.isEnabled = true
                    joinLabel.visibility = View.VISIBLE
                    nextDateListener.setNextDateUserCanJoinGame(true)
                }
                // State 2 only hides the join label; the heart keeps its previous enabled state.
                2 -> {
                    joinLabel.visibility = View.GONE
                }
            }

            // Runs for every emitted state, including values not listed in the when. The container
            // fades out for 3 and 7 and fades in for anything else.
            animateHeartVisibility(value != 3 && value != 7)
        })

        viewModel.currentUserDetails.observe(activity, Observer { profile: Profile? -> })
        // joinSignal calls activate() and endGameEvents calls release(), so together these two
        // streams bracket a game for this helper.
        viewModel.joinSignal.observe(activity, Observer { activate() })
        viewModel.endGameEvents.observe(activity, Observer { release() })
        // Every queue-info update rewires the heart's click action and labels through
        // updateQueuePosition.
        viewModel.queueInfoLiveData.observe(activity, Observer { queueInfo -> updateQueuePosition(queueInfo.positionInQueue) })
        viewModel.nextDateStateLiveData.observe(activity, Observer { this.handleState(it) })
        // Receives the user name that updateUserName produces in requestLocation's fallback paths,
        // and geocodes it as an address.
        viewModel.userNameData.observe(activity, Observer { setLocationFromAddress(it) })
        viewModel.errorEvents.observe(activity, Observer { ToastUtils.show(activity, R.string.error_unexpected) })
        viewModel.noSkipLineEvents.observe(activity, Observer { ToastUtils.show(activity, R.string.sns_next_date_viewer_join_queue_toast) })
        viewModel.joinedEvents.observe(activity, Observer { showFiltersErrorDialog() })
        viewModel.cancelledEvents.observe(activity, Observer { showWasParticipantDialog() })
        viewModel.emptyQueueEvents.observe(activity, Observer { requestStreamingPermissions() })
        viewModel.activeContestantData.observe(activity, Observer { nextDateListener.onChangeActiveGameContestantConnection(it) })
        viewModel.queueJoinedEvents.observe(activity, Observer { showLeaveLineConfirmationDialog() })
        viewModel.contestantStartEvents.observe(activity, Observer { showLeaveGameConfirmationDialog() })
        viewModel.joinLimitEvents.observe(activity, Observer { ToastUtils.show(activity, R.string.sns_next_date_join_line_is_full_error) })
        viewModel.nextDateFeatureData.observe(activity, Observer { nextDateListener.onNextDateFeatureUpdated(it) })
        viewModel.joinTooltipVisibility.observe(activity, Observer { showJoinTooltip() })
        viewModel.joinEvents.observe(activity, Observer { hideTooltip() })
        // A null result from getContentIfNotHandled ends the observer with no action, so only
        // unconsumed events open a dialog. The same guard is used by the queue-moved,
        // insufficient-balance, skip-line and learn-more streams below.
        viewModel.skipLineDialogEvents.observe(activity, Observer { event ->
            val data = event.getContentIfNotHandled() ?: return@Observer
            showSkipLineDialog(data.dialogType, data.queueInfo)
        })
        viewModel.queueMovedEvents.observe(activity, Observer { event ->
            if (event.getContentIfNotHandled() != null) {
                showSkippedInQueueTooltip()
            }
        })
        // Opens the recharge sheet on the skip-line screen type, so the user can buy the currency
        // the skip costs.
        viewModel.insufficientBalanceEvents.observe(activity, Observer { event ->
            if (event.getContentIfNotHandled() != null) {
                RechargeBottomSheet.show(
                    activity.supportFragmentManager,
                    ConsumablesScreenType.NEXT_DATE_SKIP_LINE
                )
            }
        })
        viewModel.skipLineEvents.observe(activity, Observer { event ->
            if (event.getContentIfNotHandled() != null) {
                showLeaveLineConfirmationDialog()
            }
        })
        viewModel.unsupportedFeatureEvents.observe(activity, Observer {
            showUnsupportedFeatureError(activity)
        })
        viewModel.joinQueueSignal.observe(activity, Observer { showJoinSnackbar() })
        viewModel.pixelationRadiusData.observe(activity, Observer { radius: Int -> nextDateListener.setBlindDateBlurRadius(radius) })
        viewModel.faceDetectionData.observe(
            activity,
            Observer { faceDetectionEvent: FaceDetectionEvent ->
                onFaceDetection2(faceDetectionEvent)
            })
        viewModel.dateNightLearnMoreEvents.observe(activity, Observer { event ->
            val url = event.getContentIfNotHandled() ?: return@Observer
            openUrl(url)
        })
        viewModel.dateNightActivatedData.observe(activity, Observer { isDateNightEvent -> updateHeartImage(isDateNightEvent) })
        // Null roadblock types are ignored.
        viewModel.roadblockEvents.observe(activity, Observer { profileRoadType: String? ->
            if (profileRoadType != null) {
                showProfileRoadblock(profileRoadType)
            }
        })
        // The callback is assigned when the fragment attaches rather than when it is created, so
        // any SnsProfileRoadblockDialogFragment this fragment manager attaches gets it. That
        // includes one returned by getOrCreate in showProfileRoadblock.
        activity.supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is SnsProfileRoadblockDialogFragment) {
                fragment.callback = object : SnsProfileRoadblockFragment.Callback {
                    override fun onFinish() {
                        // Finishing the roadblock replays dispatchQueueState, the same action as
                        // tapping the heart at the front of the line. It does so only while the
                        // helper is still active.
                        if (active) {
                            viewModel.dispatchQueueState()
                        }
                    }

                    override fun onCancel() {
                    }
                }
            }
        }
    }

    /**
     * The base class receives the id first. This class then keeps its own copy in the lateinit
     * field that all its methods use.
     */
    override fun setBroadcastId(broadcastId: String) {
        super.setBroadcastId(broadcastId)
        this.broadcastId = broadcastId
    }

    /**
     * Starts the game with the active flag and the listener's user id. It requires setBroadcastId
     * to have run, both for the log line and for the call.
     */
    override fun onSetup() {
        if (appSpecifics.isDebugging()) {
            Log.v(TAG, "fetchNextDateStatusOnResumeBroadcast - broadcastId: $broadcastId")
        }
        viewModel.startGameForCurrentUser(broadcastId, active, nextDateListener.getUserId())
    }

    /**
     * onAudioState is called on every activation. Deactivation always fades the heart container
     * out.
     */
    override fun setActivated(isActivated: Boolean) {
        super.setActivated(isActivated)
        if (isActivated) {
            val currentQueueState: Int? = viewModel.queueState.value
            // If no queue state has arrived yet, the container is left alone; the queueState
            // observer animates it when the first state comes in.
            if (currentQueueState != null) {
                // start transparent so the container fades in
                joinQueueContainer.alpha = 0f
                animateHeartVisibility(isVisible = true)
            }
            viewModel.onAudioState()
        } else {
            animateHeartVisibility(isVisible = false)
        }
    }

    /**
     * Video blur takes priority over face tracking. If neither feature is enabled, a round tick
     * does nothing.
     */
    fun onRoundTimeLeft(streamer: VideoStreamer, streamingViewModel: StreamingViewModel, roundTimeLeft: Long) {
        if (features.isVideoBlurEnabled) {
            viewModel.applyVideoBlur(streamer, roundTimeLeft)
        } else if (viewModel.isFaceObscureEnabled()) {
            viewModel.applyFaceTracking(streamingViewModel)
        }
    }

    /**
     * Covers the four fixed-tag dialogs. The skip-line dialogs use per-type tags and are closed by
     * dismissSkipLineDialogs, so callers that need everything closed call both.
     */
    private fun dismissDialogs() {
        FragmentUtils.dismissDialog(activity.supportFragmentManager, LEAVE_DATE_QUEUE_DIALOG)
        FragmentUtils.dismissDialog(activity.supportFragmentManager, FILTERS_ERROR_DIALOG)
        FragmentUtils.dismissDialog(activity.supportFragmentManager, VIEWER_WAS_PARTICIPANT_DIALOG)
        FragmentUtils.dismissDialog(activity.supportFragmentManager, LEAVE_GAME_DIALOG)
    }

    /**
     * The contestant video is stopped before the dialogs close and before the base class releases
     * its state.
     */
    override fun release() {
        if (appSpecifics.isDebugging()) {
            Log.v(TAG, "call endNextDateGame")
        }
        if (isCurrentUserContestant()) {
            nextDateListener.stopProvidingNextGameContestantVideo()
        }
        dismissDialogs()
        dismissSkipLineDialogs()
        super.release()
    }

    /**
     * Fades the whole join-queue container, not just the heart image, using the cached short
     * duration.
     */
    private fun animateHeartVisibility(isVisible: Boolean) {
        val shortDuration = getShortAnimationDuration()
        ViewAnimations.animateVisibility(if (isVisible) View.VISIBLE else View.GONE, joinQueueContainer, shortDuration)
            .start()
    }

    /**
     * Closes one dialog per SkipLineDialogType tag used by showSkipLineDialog.
     */
    private fun dismissSkipLineDialogs() {
        FragmentUtils.dismissDialog(activity.supportFragmentManager, SkipLineDialogType.SKIP_LINE.tag)
        FragmentUtils.dismissDialog(activity.supportFragmentManager, SkipLineDialogType.SKIP_OR_LEAVE_LINE.tag)
        FragmentUtils.dismissDialog(activity.supportFragmentManager, SkipLineDialogType.SKIP_LINE_CANCELED.tag)
    }

    /**
     * Activates first, then applies the feature data. The view model learns whether the current
     * user is the contestant by comparing the contestant's streamClientId with the listener's user
     * id.
     */
    fun joinBroadcastWithActiveGame(data: SnsNextDateFeature) {
        if (appSpecifics.isDebugging()) {
            Log.v(TAG, "joinBroadcastWithActiveGame - broadcastId: $broadcastId")
        }
        activate()
        viewModel.applyNextDateFeature(
            broadcastId,
            data,
            data.contestantData?.streamClientId == nextDateListener.getUserId()
        )
    }

    /**
     * Calling this has a side effect: while active and either in line (position not 0) or
     * in state 3, it emits a contestant-or-queue event each time it is called and reports true.
     * Otherwise the base class decides.
     */
    override fun isNextDateEnabled(): Boolean {
            // No queue info yet counts as position 0, so only an actual place in line or queue
            // state 3 takes the early branch.
            val startingPosition: Int = viewModel.queueInfoLiveData.value?.positionInQueue ?: 0
            if (active &&
                (startingPosition != 0 || viewModel.queueState.value == 3)
            ) {
                viewModel.emitContestantOrQueueEvent()
                return true
            }
            return super.isNextDateEnabled()
    }

    /**
     * Position 0 is treated as the front of the line, and only then is broadcast swiping allowed.
     * Any other position keeps the user on this broadcast while waiting.
     */
    private fun updateQueuePosition(positionInQueue: Int) {
        val isInFrontOfLine = positionInQueue == 0
        nextDateListener.setBroadcastSwipeEnabled(isInFrontOfLine)
        if (isInFrontOfLine) {
            // At the front of the line the metadata subscription is dropped, the heart is shown
            // unactivated, and tapping it dispatches the queue state.
            viewModel.disposeMetadataSubscription()
            heartView.isActivated = false
            ViewUtils.setOnClickListener(joinQueueContainer) { viewModel.dispatchQueueState() }
            queueStatusView.visibility = View.GONE
            positionInQueueView.visibility = View.GONE
        } else {
            // While in line this runs on every position change, so subscribeToBroadcastMetadata is
            // called again with the same id each time. Tapping the heart then opens the skip-line
            // flow instead.
            viewModel.subscribeToBroadcastMetadata(broadcastId)
            heartView.isActivated = true
            ViewUtils.setOnClickListener(joinQueueContainer) { viewModel.showSkipLineDialog() }
            queueStatusView.visibility = View.VISIBLE
            positionInQueueView.visibility = View.VISIBLE
            positionInQueueView.text = positionInQueue.formatOrdinal()

            // Position 1 shows the you-are-next text. Any other nonzero position, for example 4,
            // shows the in-line text beside the ordinal from formatOrdinal.
            if (positionInQueue != 1) {
                queueStatusView.setText(R.string.sns_next_date_viewer_status_in_line)
            } else {
                queueStatusView.setText(R.string.sns_next_date_viewer_status_you_are_next)
            }
        }
    }

    /**
     * Votes are dropped without notice when the listener has no broadcaster network user id.
     */
    fun submitVotes(votesCount: Int) {
        val broadcasterNetworkUserId = nextDateListener.getBroadcasterNetworkUserId()
        if (broadcasterNetworkUserId != null) {
            viewModel.sendLoveometerVote(votesCount, broadcastId, broadcasterNetworkUserId)
        }
    }

    /**
     * Cannot be cancelled, so the user must press OK to close it.
     */
    fun showFiltersErrorDialog() {
        activity.modalDialog {
            title = activity.getString(R.string.sns_next_date_viewer_filters_error_title)
            body = activity.getString(R.string.sns_next_date_viewer_filters_error_body)
            primaryButtonText = activity.getString(R.string.btn_ok)
            cancelable = false
        }.show(
            activity.supportFragmentManager,
            FILTERS_ERROR_DIALOG
        )
    }

    /**
     * Tooltip id 11 is the same id hideTooltip uses, so a joinEvents emission removes this
     * tooltip. The close policy and the 5000 value are passed unchanged to the tooltip library.
     */
    private fun showJoinTooltip() {
        val tooltipBuilder = tooltipHelper.createBuilderWithId(11)
            .withStyleId(R.style.Sns_TooltipLayout_NextDate)
            .anchor(joinQueueContainer, Tooltip.Gravity.TOP)
            .withArrow(true)
            .text(activity.resources, R.string.sns_next_date_join_button_tooltip)
            .closePolicy(
                Tooltip
                    .ClosePolicy()
                    .insidePolicy(true, false)
                    .outsidePolicy(true, true),
                5000
            )
            .build()
        Tooltip.make(activity, tooltipBuilder).show()
    }

    /**
     * Keep waiting is the primary button and leave line is the tertiary one. onActivityResult
     * leaves the queue only when this request returns DialogInterface.BUTTON_NEUTRAL.
     */
    fun showLeaveLineConfirmationDialog() {
        activity.modalDialog {
            title = activity.getString(R.string.sns_next_date_end_dialog_title)
            body = activity.getString(R.string.sns_next_date_viewer_leave_queue_dialog_body)
            primaryButtonText = activity.getString(R.string.sns_next_date_keep_waiting_btn)
            tertiaryButtonText = activity.getString(R.string.sns_next_date_leave_line_btn)
            themeRes = R.style.Sns_ModalDialogTheme_NextDate_LeaveLine
            dismissible = true
        }.showForResult(
            activity.supportFragmentManager,
            LEAVE_DATE_QUEUE_DIALOG,
            R.id.sns_request_leave_next_date_queue_dialog
        )
    }

    fun hideTooltip() {
        tooltipHelper.hideTooltip(11)
    }

    /**
     * Uses the activity passed in rather than the field, and fills the message with the app name
     * from appSpecifics.
     */
    fun showUnsupportedFeatureError(activity: AppCompatActivity) {
        ToastUtils.showText(
            activity,
            activity.getString(
                R.string.sns_next_date_join_unsupported_feature_error_message,
                appSpecifics.appDefinition.appName
            )
        )
    }

    /**
     * A resource value of -1 in the dialog type means that element is omitted. The title shows the
     * current position's ordinal, the body shows the position after skipping, and the primary
     * button shows the skip price through formatPhrase. The result comes back to onActivityResult
     * under the type's requestCodeId.
     */
    fun showSkipLineDialog(dialogType: SkipLineDialogType, queueInfo: SnsNextDateQueueInfo) {
        activity.modalDialog {
            val resources = activity.resources
            title = resources.getString(dialogType.title, queueInfo.positionInQueue.formatOrdinal())
            body = resources.getString(
                    dialogType.message,
                    queueInfo.skipLine.futurePositionInQueue.formatOrdinal()
                )
            primaryButtonText = formatPhrase(resources.getString(dialogType.positiveBtn), queueInfo.skipLine.price)
            footnote = if (dialogType.negativeBtn == -1) null else resources.getString(dialogType.negativeBtn)
            tertiaryButtonText = if (dialogType.neutralBtn == -1) null else resources.getString(dialogType.neutralBtn)
            secondaryButtonText = if (dialogType.hint == -1) null else resources.getString(dialogType.hint)
            dismissible = dialogType.showCancelBtn
            themeRes = dialogType.themeStyle
        }.showForResult(
            activity.supportFragmentManager,
            dialogType.tag, dialogType.requestCodeId
        )
    }

    /**
     * A key is put only when its placeholder is present in the text, because Phrase rejects keys
     * that the pattern lacks. For example, with the text "Skip {image} {cost}" and a cost of 50,
     * the image key becomes a currency-drawable span and the cost key becomes formatBalance(50).
     */
    private fun formatPhrase(unformattedPhrase: String, skipLineCost: Int): CharSequence {
        val includesImage = unformattedPhrase.contains(PLACEHOLDER_IMAGE)
        val includesCost = unformattedPhrase.contains(PLACEHOLDER_COST)
        val messageBuilder = Phrase.from(unformattedPhrase)
        if (includesImage) {
            // The span wraps the literal text of KEY_IMAGE, so the currency drawable is drawn in
            // place of those characters.
            messageBuilder.put(KEY_IMAGE, SpannableTextBuilder()
                .pushSpan(DrawableSpan(activity, appSpecifics.economyManager.getCurrencyDrawableRes()))
                .text(KEY_IMAGE).popSpan().build())
        }
        if (includesCost) {
            messageBuilder.put(KEY_COST, appSpecifics.economyManager.formatBalance(skipLineCost.toLong()))
        }
        return messageBuilder.format()
    }

    private fun showSkippedInQueueTooltip() {
        // Tooltip id 12 is separate from the join tooltip's id 11, so hideTooltip does not close
        // this one.
        val tooltipBuilder = tooltipHelper.createBuilderWithId(12)
            .withStyleId(R.style.Sns_TooltipLayout_NextDate_SkippedInQueue)
            .anchor(joinQueueContainer, Tooltip.Gravity.TOP)
            .withArrow(true)
            .text(activity.resources, R.string.sns_next_date_skippen_in_queue_tooltip)
            .withCallback(object : Tooltip.Callback {
                override fun onTooltipClose(
                    view: Tooltip.TooltipView,
                    fromUser: Boolean,
                    containTouch: Boolean
                ) {
                    // Only a user close whose touch fell inside the tooltip leads on to
                    // showSkipLineDialogIfNeeded. Timeouts and outside taps do not.
                    if (fromUser && containTouch) {
                        viewModel.showSkipLineDialogIfNeeded()
                    }
                }

                override fun onTooltipFailed(view: Tooltip.TooltipView?) {
                }

                override fun onTooltipHidden(view: Tooltip.TooltipView?) {
                }

                override fun onTooltipShown(view: Tooltip.TooltipView?) {
                }
            })
            .closePolicy(
                Tooltip
                    .ClosePolicy()
                    .insidePolicy(true, false)
                    .outsidePolicy(true, true),
                5000
            )
            .build()
        Tooltip.make(activity, tooltipBuilder).show()
    }

    /**
     * Yes is the primary button and returns RESULT_OK under
     * sns_request_leave_next_date_game_dialog, which onActivityResult turns into leaveQueue.
     */
    fun showLeaveGameConfirmationDialog() {
        activity.modalDialog {
            title = activity.getString(R.string.sns_next_date_end_dialog_title)
            body = activity.getString(R.string.sns_next_date_viewer_leave_game_dialog_body)
            primaryButtonText = activity.getString(R.string.sns_btn_yes)
            footnote = activity.getString(R.string.sns_btn_no)
        }.showForResult(
            activity.supportFragmentManager,
            LEAVE_GAME_DIALOG,
            R.id.sns_request_leave_next_date_game_dialog
        )
    }

    /**
     * Only USER_LOCATION_REQUEST triggers work; every other state is ignored here.
     */
    fun handleState(state: NextDateState) {
        when (state) {
            NextDateState.USER_LOCATION_REQUEST -> requestLocation()
            else -> { // do nothing
            }
        }
    }

    /**
     * If the address cannot be geocoded, no location is set and nothing else happens.
     */
    private fun setLocationFromAddress(address: String?) {
        val gpsCoordinates: Location? = Users.geocodeAddress(activity, address)
        if (gpsCoordinates != null) {
            viewModel.setLocation(gpsCoordinates)
        }
    }

    /**
     * Every failure path ends in updateUserName: no permission, a null last location, or a failed
     * lookup. Its result reaches setLocationFromAddress through the userNameData observer, so the
     * address becomes the fallback location source.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        if (PermissionUtils.hasLocationPermission(activity)) {
            val locationClient = LocationServices.getFusedLocationProviderClient(activity)
            locationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    viewModel.setLocation(location)
                } else {
                    viewModel.updateUserName()
                }
            }.addOnFailureListener { e ->
                if (appSpecifics.isDebugging()) {
                    Log.w(TAG, "Unable to get user's location", e)
                }
                viewModel.updateUserName()
            }
        } else {
            viewModel.updateUserName()
        }
    }

    /**
     * joinDateQueue runs in onDismissed whatever the dismiss event is, so a timeout or a
     * swipe-away joins the queue just as an explicit dismiss does.
     */
    private fun showJoinSnackbar() {
        val snackbar = Snackbar.make(
            joinQueueContainer, R.string.sns_next_date_join_the_line_snackbar,
            Snackbar.LENGTH_LONG
        )
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                viewModel.joinDateQueue(nextDateListener.getUserId())
                super.onDismissed(transientBottomBar, event)
            }
        })
        snackbar.show()
    }

    fun resetGameState() {
        viewModel.cancelPixelationFade()
    }

    fun getShortAnimationDuration(): Long {
        return shortDurationMs
    }

    /**
     * The four fixed-tag dialogs are always closed. State 3 also stops the contestant video before
     * leaving, state 2 only leaves, and any other state leaves nothing.
     */
    fun handleLeaveGame() {
        dismissDialogs()
        when (viewModel.queueState.value) {
            3 -> {
                nextDateListener.stopProvidingNextGameContestantVideo()
                viewModel.leaveQueue()
            }
            2 -> viewModel.leaveQueue()
            else -> {
                // do nothing
            }
        }
    }

    fun updateHeartImage(isDateNightEvent: Boolean) {
        if (isDateNightEvent) {
            heartView.setImageResource(R.drawable.sns_dn_viewer_join_heart_selector)
        } else {
            heartView.setImageResource(R.drawable.sns_nd_viewer_join_heart_selector)
        }
    }

    /**
     * Returns early if a dialog with this tag already exists, so repeated cancelled events do not
     * stack copies.
     */
    private fun showWasParticipantDialog() {
        if (FragmentContainers.hasFragment(
                activity.supportFragmentManager,
                VIEWER_WAS_PARTICIPANT_DIALOG
            )
        ) {
            return
        }

        activity.modalDialog {
            title = activity.getString(R.string.sns_next_date_viewer_filters_error_title)
            body = activity.getString(R.string.sns_next_date_viewer_was_participant)
            primaryButtonText = activity.getString(R.string.btn_ok)
            cancelable = false
        }.show(
            activity.supportFragmentManager,
            VIEWER_WAS_PARTICIPANT_DIALOG
        )
    }

    /**
     * The result is tagged with RC_STREAMING_PERMISSIONS, which this class does not handle in
     * onActivityResult.
     */
    fun requestStreamingPermissions() {
        PermissionRequestFragment.builder()
            .permissions(*PermissionUtils.STREAMING_PERMISSIONS)
            .requestCode(RC_STREAMING_PERMISSIONS)
            .title(R.string.sns_broadcast_permissions_title)
            .rationale(activity.getString(R.string.sns_next_date_streaming_permissions_required))
            .show(activity.supportFragmentManager)
    }

    /**
     * getOrCreate, rather than a new instance, avoids a second dialog. The attach listener in init
     * wires its callback.
     */
    private fun showProfileRoadblock(type: String) {
        SnsProfileRoadblockDialogFragment.getOrCreate(
            activity.supportFragmentManager,
            ProfileRoadblockArgs(type)
        )
    }

    fun openUrl(url: String) {
        IntentUtils.openUri(activity, Uri.parse(url))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The guidelines fragment is removed whatever the result was. The queue is joined only on
        // RESULT_OK and only if the helper is still active.
        if (requestCode == R.id.sns_request_content_guidelines_next_date) {
            FragmentContainers.removeFragment(
                activity.supportFragmentManager,
                ContentGuidelinesFragment::class.java.simpleName
            )
            if (resultCode == Activity.RESULT_OK && active) {
                viewModel.joinDateQueue(nextDateListener.getUserId())
            }
        } else if (requestCode == R.id.sns_request_leave_next_date_game_dialog && resultCode == Activity.RESULT_OK ||
            requestCode == R.id.sns_request_leave_next_date_queue_dialog && resultCode == DialogInterface.BUTTON_NEUTRAL
        ) {
            viewModel.leaveQueue()
        } else if (requestCode == R.id.sns_request_nd_skip_line_dialog) {
            // From a skip-line dialog, OK pays to skip and neutral opens the leave-line
            // confirmation. Other results do nothing.
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.onSkipLineClick(broadcastId)
                DialogInterface.BUTTON_NEUTRAL -> showLeaveLineConfirmationDialog()
            }
        } else if (requestCode == R.id.sns_request_success_date_animation_finished) {
            nextDateListener.onNextDateSuccessDate()
        } else if (requestCode == R.id.sns_request_date_night_learn_more_dialog && resultCode == Activity.RESULT_OK) {
            // A contestant gets a confirmation dialog before leaving for the learn-more page;
            // other viewers get the learn-more event straight away.
            if (isCurrentUserContestant()) {
                DateNightModalDialogUtils.createLearnMoreDialog(activity)
                    .show(activity.supportFragmentManager, LEAVE_STREAM_CONFIRMATION)
            } else {
                viewModel.emitLearnMore()
            }
        }
    }

    /**
     * JvmOverloads gives Java callers a one-argument overload that passes a null status.
     */
    @JvmOverloads
    fun startGame(gameData: SnsNextDateGameData, dateNightStatus: SnsDateNightEventStatus? = null) {
        viewModel.setGameData(gameData)
        if (dateNightStatus != null) {
            // The date-night status is applied only when the game carries the date-night-eligible
            // badge. Without a status the game data is still set.
            if (gameData.gameBadges.contains(NextDateBadge.DATE_NIGHT_ELIGIBLE.badgeName)) {
                viewModel.setDateNightStatus(dateNightStatus)
            }
        }
    }

    /**
     * Forwards whether a face was found, together with the view model's current face-obscure
     * value.
     */
    fun onFaceDetection2(faceDetectionEvent: FaceDetectionEvent) {
        nextDateListener.onFaceDetection(faceDetectionEvent.faceDetected, viewModel.getFaceObscureValue())
    }

    fun updateDateAccepted(
        isDateAccepted: Boolean,
        message: NextDateContestantEndMessage
    ) {
        val endReason = message.reason
        // For example, with final rounds enabled, reason NEXT, currentRound 3 and datedRound 3,
        // this is true. With datedRound 2 it is false.
        val dateCompletedAfterFinalRound =
            features.isFinalRoundEnabled && endReason == NextDateContestantEndReason.NEXT &&
                (message.currentRound == message.datedRound)

        // Needs pixelation enabled and an accepted date. The reason must then be LEAVE or TIMER,
        // in any round, or a date completed after the final round; a rejected date always gives
        // false.
        val canShowPixelation =
            features.isPixelationEnabled && isDateAccepted &&
                (endReason == NextDateContestantEndReason.LEAVE || endReason == NextDateContestantEndReason.TIMER || dateCompletedAfterFinalRound)
        viewModel.setLocationPermitted(canShowPixelation)
    }

    /**
     * The flag isCurrentUserContestant is read at the moment of acceptance and bundled with the
     * users and the date-night flag.
     */
    fun acceptDate(users: SnsNextDateAcceptedDateUsers, dateNightUnlocked: Boolean) {
        viewModel.acceptDate(
            SnsNextDateAcceptedDate(
                users,
                dateNightUnlocked,
                isCurrentUserContestant()
            )
        )
    }

    companion object {
        private const val TAG = "ViewerNextDateHelper"
        /**
         * The dialog tags must match between each show call and its dismissDialog or hasFragment
         * lookup, or those lookups miss the dialog.
         */
        private const val LEAVE_DATE_QUEUE_DIALOG = "leave_date_queue_dialog"
        private const val FILTERS_ERROR_DIALOG = "filters_error_dialog"
        private const val LEAVE_GAME_DIALOG = "leave_game_dialog"
        private const val VIEWER_WAS_PARTICIPANT_DIALOG = "viewer_was_participant"
        private const val LEAVE_STREAM_CONFIRMATION = "leave_stream_confirmation"
        /**
         * Each placeholder is the brace-wrapped form of the key below it. formatPhrase tests the
         * text for the placeholder but puts the bare key.
         */
        private const val PLACEHOLDER_IMAGE = "{image}"
        private const val KEY_IMAGE = "image"
        private const val PLACEHOLDER_COST = "{cost}"
        private const val KEY_COST = "cost"
        private const val RC_STREAMING_PERMISSIONS = 3
    }
}
