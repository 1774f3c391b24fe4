/*
 * Tracks a viewer's place in a broadcast's next-date game and turns repository answers and
 * realtime messages into LiveData for the screen. A session starts with startGameForCurrentUser,
 * whose feature lookup arrives in onNextDateFeature and then applyNextDateFeature, which stores
 * the game data and sets queueState from the contestant id or the server's client status. After
 * that, dispatchQueueState routes heart taps by queueState: joining calls joinDateQueue, which
 * needs gameData to be set first, while leave and skip calls update queueInfo and queueState.
 * Contestant start and end handling moves queueState to contestant, dated or cancelled, and reset
 * returns it to no game.
 */
package io.wondrous.sns.nextdate.viewer

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.broadcast.VideoStreamer
import com.meetme.broadcast.event.FaceDetectionEvent
import com.meetme.broadcast.service.StreamingViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.exception.nextdate.NextDateJoinQueueLimitException
import io.wondrous.sns.data.exception.nextdate.NextDateJoinUnsupportedFeatureException
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsNextDateAcceptedDate
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.model.nextdate.isLocationFilterEnabled
import io.wondrous.sns.data.model.nextdate.SnsNextDateQueueInfo
import io.wondrous.sns.data.model.nextdate.SnsSkipLine
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantStartMessage
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.nextdate.NextDateState
import io.wondrous.sns.nextdate.NextDateViewModel
import io.wondrous.sns.util.SingleLiveEvent
import javax.inject.Inject
import time.Clock

/**
 * The viewer's side of next date (written from its caller, ViewerNextDateHelper), over NextDateRepository's queue
 * calls. [queueState] holds the viewer's place in the game: [STATE_CAN_JOIN], [STATE_NO_GAME], [STATE_IN_QUEUE],
 * [STATE_CONTESTANT], [STATE_FILTERED], [STATE_LEFT], [STATE_CANCELLED], [STATE_DATED].
 */
class ViewerNextDateViewModel @Inject constructor(
    nextDateRepository: NextDateRepository,
    configRepository: ConfigRepository,
    profileRepository: ProfileRepository,
    rxTransformer: RxTransformer,
    appSpecifics: SnsAppSpecifics,
    snsClock: Clock,
    private val metadataRepository: MetadataRepository
) : NextDateViewModel(nextDateRepository, configRepository, profileRepository, rxTransformer, appSpecifics, snsClock) {

    /**
     * Holds one of the STATE_ constants; it is null until the first feature or client status
     * arrives, and while null dispatchQueueState does nothing, as it also does for STATE_NO_GAME
     * and STATE_DATED.
     */
    val queueState = MutableLiveData<Int>()
    /**
     * Private and mutable, exposed read-only as queueInfoLiveData, so only this class changes the
     * viewer's place and skip-line data.
     */
    private val queueInfo = MutableLiveData<SnsNextDateQueueInfo>()
    val queueInfoLiveData: LiveData<SnsNextDateQueueInfo> = queueInfo
    val currentUserDetails = MutableLiveData<Profile?>()
    val joinSignal = SingleLiveEvent<Void?>()
    val endGameEvents = SingleLiveEvent<Void?>()
    val nextDateStateLiveData = MutableLiveData<NextDateState>()
    val userNameData = SingleLiveEvent<String?>()
    val errorEvents = SingleLiveEvent<Throwable>()
    val noSkipLineEvents = SingleLiveEvent<Void?>()
    val joinedEvents = SingleLiveEvent<Void?>()
    val cancelledEvents = SingleLiveEvent<Void?>()
    val emptyQueueEvents = SingleLiveEvent<Void?>()
    /**
     * These point at the base class's own LiveData objects, so the screen observes exactly what
     * the base class writes.
     */
    val activeContestantData: LiveData<SnsNextDateContestantData?> = contestantDataLiveData
    val queueJoinedEvents = SingleLiveEvent<Void?>()
    val contestantStartEvents = SingleLiveEvent<Void?>()
    val joinLimitEvents = SingleLiveEvent<Void?>()
    val nextDateFeatureData: LiveData<SnsNextDateFeature> = featureLiveData
    val joinTooltipVisibility = SingleLiveEvent<Void?>()
    val joinEvents = SingleLiveEvent<Void?>()
    val skipLineDialogEvents = MutableLiveData<LiveDataEvent<SkipLineDialogData>>()
    val queueMovedEvents = MutableLiveData<LiveDataEvent<Int>>()
    val insufficientBalanceEvents = MutableLiveData<LiveDataEvent<Throwable>>()
    val skipLineEvents = MutableLiveData<LiveDataEvent<Int>>()
    val unsupportedFeatureEvents = SingleLiveEvent<Void?>()
    val joinQueueSignal = SingleLiveEvent<Void?>()
    val pixelationRadiusData = MutableLiveData<Int>()
    val faceDetectionData = MutableLiveData<FaceDetectionEvent>()
    val dateNightLearnMoreEvents = MutableLiveData<LiveDataEvent<String>>()
    val dateNightActivatedData: LiveData<Boolean> = dateNightEnabledState
    val roadblockEvents = SingleLiveEvent<String?>()

    /**
     * Set by setGameData; joinDateQueue and leaveQueue return without doing anything while it is
     * null.
     */
    private var gameData: SnsNextDateGameData? = null
    /**
     * The viewer's own stream client id, compared with contestant ids to tell when the viewer is
     * the contestant.
     */
    private var userStreamId = 0
    /**
     * Read only in onContestantEnded, where it chooses STATE_DATED over STATE_CANCELLED.
     */
    private var locationPermitted = false
    /**
     * Kept so a later setGameData does not ask for the location again once a fix was given.
     */
    private var location: Location? = null
    /**
     * Held apart from the shared disposables so the realtime subscription can be stopped on its
     * own and is not started twice.
     */
    private var metadataDisposable: Disposable? = null
    private var faceTrackingDisposable: Disposable? = null

    /** Looks up the game on the broadcast for the current user (its answer reaches [onNextDateFeature]). */
    fun startGameForCurrentUser(broadcastId: String, isGameActivated: Boolean, userStreamId: Int) {
        this.broadcastId = broadcastId
        this.userStreamId = userStreamId
        // The stream id goes both as a string for the lookup and as an Int to match the contestant
        // against.
        fetchNextDateGameStatus(broadcastId, userStreamId.toString(), isGameActivated, userStreamId)
    }

    override fun onNextDateFeature(broadcastId: String, isGameActivated: Boolean, feature: SnsNextDateFeature, userStreamId: Int) {
        featureEvent.value = feature
        // a game is on: the screen's helper joins it
        joinSignal.call()
        // Example: a contestant streamClientId of 42 with userStreamId 42 makes the viewer the
        // contestant; a null contestantData compares null with 42 and gives false.
        applyNextDateFeature(broadcastId, feature, feature.contestantData?.streamClientId == userStreamId)
    }

    /** Takes the game on the broadcast: its contestant, and the viewer's place in its queue (from the client status). */
    fun applyNextDateFeature(broadcastId: String, feature: SnsNextDateFeature, isCurrentUserContestant: Boolean) {
        this.broadcastId = broadcastId
        setGameData(feature.gameData)
        feature.dateNight?.let { setDateNightStatus(it) }
        setContestantData(true, feature.contestantData)
        // A contestant is not waiting in line, so the client status lookup is skipped.
        if (isCurrentUserContestant) {
            queueState.value = STATE_CONTESTANT
            return
        }
        disposables += nextDateRepository.clientStatus(broadcastId)
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe({ status ->
                queueInfo.value = SnsNextDateQueueInfo(status.personalNumberInQueue, status.skipLine)
                // Example: personalNumberInQueue 3 gives STATE_IN_QUEUE and 0 gives
                // STATE_CAN_JOIN; a failed lookup also falls back to STATE_CAN_JOIN and leaves
                // queueInfo as it was.
                queueState.value = if (status.personalNumberInQueue > 0) STATE_IN_QUEUE else STATE_CAN_JOIN
            }, { queueState.value = STATE_CAN_JOIN })
    }

    fun setGameData(gameData: SnsNextDateGameData) {
        this.gameData = gameData
        blindDateActive.value = gameData.isBlindDateEnabled
        // Asks for the location only while none is known; setLocation later sets the state back to
        // NONE.
        if (gameData.isLocationFilterEnabled && location == null) nextDateStateLiveData.value = NextDateState.USER_LOCATION_REQUEST
    }

    fun setDateNightStatus(status: SnsDateNightEventStatus) = onDateNightStatusChanged(status)

    fun setLocation(location: Location) {
        this.location = location
        nextDateStateLiveData.value = NextDateState.NONE
    }

    /** The current user's address, for the screen to geocode when no location fix is had. */
    fun updateUserName() {
        // Joins only the non-null parts, so a missing state gives "city, country"; with no profile
        // or no location the posted value is null.
        userNameData.value = currentUserDetails.value?.location
            ?.let { listOfNotNull(it.city, it.state, it.country).joinToString(", ") }
    }

    fun setLocationPermitted(permitted: Boolean) {
        locationPermitted = permitted
    }

    /** The viewer tapped the heart: joins the queue while they can, else asks to leave the line or the game. */
    fun dispatchQueueState() {
        when (queueState.value) {
            STATE_CAN_JOIN, STATE_LEFT, STATE_CANCELLED -> {
                joinEvents.call()
                joinDateQueue(userStreamId)
            }
            // Already in line or on air: the tap brings up the matching prompt instead of joining
            // again.
            STATE_IN_QUEUE, STATE_CONTESTANT -> emitContestantOrQueueEvent()
            STATE_FILTERED -> joinedEvents.call()
        }
    }

    fun emitContestantOrQueueEvent() {
        if (queueState.value == STATE_CONTESTANT) contestantStartEvents.call() else queueJoinedEvents.call()
    }

    fun joinDateQueue(userStreamId: Int) {
        val game = gameData ?: return
        // The join targets the stored game id; on success the returned info becomes queueInfo and
        // the viewer is STATE_IN_QUEUE, while queue-limit and unsupported-feature failures get
        // their own events and any other error goes to errorEvents with queueState left unchanged.
        disposables += nextDateRepository.joinToDateQueue(game.gameId, userStreamId.toString(), game.isBlindDateEnabled)
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe({ info ->
                queueInfo.value = info
                queueState.value = STATE_IN_QUEUE
            }, { error ->
                when (error) {
                    is NextDateJoinQueueLimitException -> joinLimitEvents.call()
                    is NextDateJoinUnsupportedFeatureException -> unsupportedFeatureEvents.call()
                    else -> errorEvents.value = error
                }
            })
    }

    fun leaveQueue() {
        val game = gameData ?: return
        disposables += nextDateRepository.leaveDateQueue(game.gameId)
            .compose(rxTransformer.completableSchedulers())
            .subscribe(Action {
                // Resets the place to 0 with an empty skip line, so queueInfo no longer carries
                // the old position.
                queueInfo.value = SnsNextDateQueueInfo(0, SnsSkipLine())
                queueState.value = STATE_LEFT
            }, Consumer { errorEvents.value = it })
    }

    /** While in line, follows the broadcast's realtime messages for the viewer being brought on as the contestant. */
    fun subscribeToBroadcastMetadata(broadcastId: String) {
        // Returns while a subscription is still live, so repeated calls do not stack listeners;
        // after disposeMetadataSubscription a call subscribes again.
        if (metadataDisposable?.isDisposed == false) return
        // Only contestant start messages pass; the repository is read on the io scheduler and
        // results are handled on the main thread, where LiveData.setValue must run.
        metadataDisposable = metadataRepository.broadcastMetadata(broadcastId)
            .ofType(NextDateContestantStartMessage::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onContestantStartMessage(it, it.data.streamClientId == userStreamId) }, { errorEvents.value = it })
        // Also registered through addDisposable, next to the separate handle kept for
        // disposeMetadataSubscription.
        addDisposable(metadataDisposable!!)
    }

    fun disposeMetadataSubscription() {
        metadataDisposable?.dispose()
    }

    fun showSkipLineDialog() {
        val info = queueInfo.value ?: return
        // A missing config counts as minimum position 0 and as skip line disabled, which leads to
        // noSkipLineEvents.
        val minPosition = nextDateConfigLiveData.value?.skipLineConfig?.minParticipantPositionInQueue ?: 0
        if (nextDateConfigLiveData.value?.skipLineConfig?.enabled == true && info.canSkipLine(minPosition)) {
            skipLineDialogEvents.value = LiveDataEvent(SkipLineDialogData(SkipLineDialogType.SKIP_OR_LEAVE_LINE, info))
        } else {
            noSkipLineEvents.call()
        }
    }

    fun showSkipLineDialogIfNeeded() {
        // Only a viewer in line is offered the dialog; in any other state nothing happens.
        if (queueState.value == STATE_IN_QUEUE) showSkipLineDialog()
    }

    fun onSkipLineClick(broadcastId: String) {
        // On success the new position replaces the old one and the existing skip-line data is
        // kept; any failure is reported as an insufficient balance event.
        disposables += nextDateRepository.skipLine(broadcastId)
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe({ position ->
                queueInfo.value = SnsNextDateQueueInfo(position, queueInfo.value?.skipLine ?: SnsSkipLine())
                skipLineEvents.value = LiveDataEvent(position)
            }, { insufficientBalanceEvents.value = LiveDataEvent(it) })
    }

    fun sendLoveometerVote(votes: Int, broadcastId: String, broadcasterNetworkUserId: String) {
        // Success needs no action; only a failure is reported, through errorEvents.
        disposables += nextDateRepository.loveometerVote(votes, broadcastId, broadcasterNetworkUserId)
            .compose(rxTransformer.completableSchedulers())
            .subscribe(Action { }, Consumer { errorEvents.value = it })
    }

    override fun onContestantStartMessage(message: NextDateContestantStartMessage, isCurrentUserContestant: Boolean) {
        super.onContestantStartMessage(message, isCurrentUserContestant)
        // The base class handles the message first; only the viewer who is the new contestant
        // changes queue state.
        if (isCurrentUserContestant) queueState.value = STATE_CONTESTANT
    }

    override fun onContestantEnded(isCurrentUserContestant: Boolean) {
        super.onContestantEnded(isCurrentUserContestant)
        // Example: the viewer was the contestant and location was permitted, so the end is
        // STATE_DATED; without permission it is STATE_CANCELLED, from which dispatchQueueState
        // lets them join again.
        if (isCurrentUserContestant) queueState.value = if (locationPermitted) STATE_DATED else STATE_CANCELLED
    }

    /** The screen (re)activated the game: tells it the viewer's queue state again. */
    fun onAudioState() {
        // Posts the same value again so observers run once more; nothing happens while queueState
        // is null.
        queueState.value?.let { queueState.value = it }
    }

    /**
     * With no config loaded, face obscuring counts as disabled and the blur value below is 0.
     */
    fun isFaceObscureEnabled(): Boolean = nextDateConfigLiveData.value?.faceObscureConfig?.enabled == true

    fun getFaceObscureValue(): Int = nextDateConfigLiveData.value?.faceObscureConfig?.blurRadius ?: 0

    /** Follows the faces the engine detects in the viewer's own video. */
    fun applyFaceTracking(streamingViewModel: StreamingViewModel) {
        if (faceTrackingDisposable?.isDisposed == false) return
        faceTrackingDisposable = streamingViewModel.events().ofType(FaceDetectionEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ faceDetectionData.value = it }, {})
        addDisposable(faceTrackingDisposable!!)
    }

    /** Blurs the contestant's video while the round runs, clear once it is over. */
    fun applyVideoBlur(streamer: VideoStreamer, roundTimeLeft: Long) {
        // Example: with a configured blur of 10, roundTimeLeft 5000 gives radius 10, and 0 or less
        // gives 0.
        pixelationRadiusData.value = if (roundTimeLeft > 0) getFaceObscureValue() else 0
    }

    fun cancelPixelationFade() {
        pixelationRadiusData.value = 0
    }

    fun acceptDate(acceptedDate: SnsNextDateAcceptedDate) = onDateAccepted(acceptedDate)

    fun emitLearnMore() {
        // Posts the config's more-details URL as a one-time event; nothing is posted if the config
        // or the URL is missing.
        nextDateConfigLiveData.value?.dateNightConfig?.moreDetailsUrl?.let { dateNightLearnMoreEvents.value = LiveDataEvent(it) }
    }

    /**
     * The base reset runs first, then the realtime subscription stops, the viewer goes to
     * STATE_NO_GAME and the end of the game is signalled.
     */
    override fun reset() {
        super.reset()
        disposeMetadataSubscription()
        queueState.value = STATE_NO_GAME
        endGameEvents.call()
    }

    companion object {
        /**
         * Values stored in queueState; the code only compares them for equality.
         */
        const val STATE_CAN_JOIN = 0
        const val STATE_NO_GAME = 1
        const val STATE_IN_QUEUE = 2
        const val STATE_CONTESTANT = 3
        const val STATE_FILTERED = 4
        const val STATE_LEFT = 5
        const val STATE_CANCELLED = 6
        const val STATE_DATED = 7
    }
}
