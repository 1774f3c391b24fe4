/*
 * Drives the date-night list screen and the in-person claim flow in which two nearby phones agree
 * on a session and exchange a gift card. The paginated list comes from the base class, and config
 * streams are turned into LiveData for the screen. A claim runs from prepareClaim to startClaim,
 * where the current user's details are fetched and a pending claim is stored. Then
 * retryStartNearby broadcasts a start message, and incoming nearby messages are routed by
 * onNearbyMessage. Start and connected messages fix a shared sessionId and the initiator, and gift
 * card or cancel messages end the session. Shared mutable state (nearbySessionInfo, pendingClaim
 * and three timers) ties these steps together.
 */
package io.wondrous.sns.nextdate.datenight

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.CachedPaginationViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.DateNightConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.exception.nextdate.DateNightDailyCardsLimitException
import io.wondrous.sns.data.exception.nextdate.DateNightDuplicateCardSendException
import io.wondrous.sns.data.exception.nextdate.DateNightEmailValidationException
import io.wondrous.sns.data.exception.nextdate.DateNightUserClaimLimitException
import io.wondrous.sns.data.exception.nextdate.DateNightVerificationException
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsDateNightData
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.nextdate.datenight.giftcards.DateNightGiftCardsDialog
import io.wondrous.sns.nextdate.datenight.nearby.CancelNearbyMessage
import io.wondrous.sns.nextdate.datenight.nearby.ConnectedNearbyMessage
import io.wondrous.sns.nextdate.datenight.nearby.GiftCardNearbyMessage
import io.wondrous.sns.nextdate.datenight.nearby.NearbyMessage
import io.wondrous.sns.nextdate.datenight.nearby.StartNearbyMessage
import io.wondrous.sns.util.extensions.orFalse
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import org.funktionale.option.Option
import org.funktionale.option.toOption

/**
 * The base class receives a DateNightDataSource.Factory built from the same repository, so list
 * paging and claim calls share one NextDateRepository.
 */
class DateNightDatesViewModel @Inject internal constructor(
    repository: NextDateRepository,
    dateNightStatusChecker: DateNightStatusChecker,
    profileRepository: ProfileRepository,
    configRepository: ConfigRepository,
    rxTransformer: RxTransformer,
    private val appSpecifics: SnsAppSpecifics
) : CachedPaginationViewModel<SnsDateNightData, DateNightDataSource.Factory>(DateNightDataSource.Factory(repository)) {

    /**
     * These constructor parameters are not declared as properties, so they are copied here to make
     * them reachable from methods.
     */
    private val repository = repository
    private val profileRepository = profileRepository
    private val rxTransformer = rxTransformer

    /**
     * Cached by getProfileUserDetailsObservable so later claims skip the network; its tmgUserId
     * also decides who is initiator in connected messages.
     */
    private var currentUserDetails: SnsUserDetails? = null
    /**
     * The active nearby session, or null between sessions. Its sessionId stays empty until a
     * matching start or connected message arrives.
     */
    private var nearbySessionInfo: NearbySessionInfo? = null
    private var nearbyDisposable: Disposable? = null
    /**
     * The claim timeout is live only after a cancel or gift card has been broadcast; startClaim
     * reads it to detect a just-sent cancel.
     */
    private var claimTimeoutDisposable: Disposable? = null
    private var pendingTimeoutDisposable: Disposable? = null
    /**
     * The tmgUserId and item of the last claim whose user details arrived, kept so
     * retryStartNearby and retryPendingClaim can resume it.
     */
    private var pendingClaim: Pair<String, SnsDateNightData>? = null
    private var nearbyCommDisposable: Disposable? = null
    /**
     * Set when a claim starts while a cancel broadcast is still within its timeout. The next
     * details callback then waits two seconds instead of showing the prompt at once.
     */
    private var claimAfterCancel = false
    /**
     * Item from the last prepareClaim, replayed by postVerificationPreClaim after the user
     * verifies.
     */
    private var postVerificationData: SnsDateNightData? = null

    private val eventStatus: LiveData<SnsDateNightEventStatus> = LiveDataUtils.toLiveDataStreamFromObservable(
        dateNightStatusChecker.dateNightStatusObservable
            .subscribeOn(Schedulers.io())
    )

    /**
     * Shared config stream: replay(1) with refCount hands the latest config to late subscribers
     * while anyone is subscribed, and distinctUntilChanged drops repeated equal configs.
     */
    private val dateNightConfig: Observable<DateNightConfig> = configRepository.nextDateConfig
        .map { it.dateNightConfig }
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    private val isDateNightPaused = LiveDataUtils.toLiveDataStreamFromObservable(
        dateNightConfig
            .map { it.paused }
    )

    private val moreDetailsSubject = PublishSubject.create<Unit>()
    private val selectGiftCardSubject = PublishSubject.create<SnsDateNightGiftCard>()

    private val mutableSafetyAgreed = MutableLiveData<Boolean>()

    /**
     * Emits limitation data only while video calling is enabled and outgoing calls are allowed;
     * otherwise switchMap moves to an empty stream, so nothing new is emitted.
     */
    val privateVideoChatData = LiveDataUtils.toLiveDataStreamFromObservable(
        configRepository.videoCallingConfig
            .map { config -> config.enabled && config.allowOutgoingCalls }
            .switchMap { enabled ->
                if (enabled) dateNightConfig.map { DateNightPrivateVideoChatData(it.privateChatLimitation.enabled, it.privateChatLimitation.renewalPeriodInDays, it.privateChatLimitation.maxDaysToShowExpDate) } else Observable.empty()
            }
            .subscribeOn(Schedulers.io())
    )

    /**
     * Pairs the ursafe flag with a URL: the ursafe safety URL when ursafe is enabled, else the
     * general safety practices URL.
     */
    val safetyData = LiveDataUtils.toLiveDataStreamFromObservable(
        dateNightConfig
            .map { it.ursafe.enabled to (if (it.ursafe.enabled) it.ursafe.safetyPracticesUrl else it.safetyPracticesUrl) }
            .compose(rxTransformer.composeObservableSchedulers())
    )

    /**
     * Each click reads one current URL; take(1) keeps later config changes from reopening the
     * website.
     */
    val moreDetailsWebsite = LiveDataUtils.toLiveDataStreamFromObservable(
        moreDetailsSubject
            .switchMap { dateNightConfig.map { it.moreDetailsUrl }.take(1) }
            .map { LiveDataEvent(it) }
    )

    /**
     * Pairs the selected card with whether its brandName equals the coffee reward card name.
     * withLatestFrom drops selections made before the config has emitted.
     */
    val sendCardDialog = LiveDataUtils.toLiveDataStreamFromObservable(
        selectGiftCardSubject
            .withLatestFrom(dateNightConfig.map { it.coffeeReward.cardName }, BiFunction<SnsDateNightGiftCard, String, Pair<SnsDateNightGiftCard, Boolean>> { card, rewardCardName ->
                card to (card.brandName == rewardCardName)
            })
            .map { LiveDataEvent(it) }
    )

    /**
     * True only when content is shown and the user ticked the safety agreement; an unset agreement
     * counts as false.
     */
    val safetyViewState: LiveData<Boolean> = CompositeLiveData.combineTwo(
        true,
        contentState,
        mutableSafetyAgreed
    ) { state, isSelected ->
        state == ContentState.CONTENT && isSelected.orFalse()
    }

    /**
     * Emits the note only when it is enabled and has non-blank copy, which makes the non-null
     * assertion hold.
     */
    val extensionNote: Observable<String> = dateNightConfig
        .filter { it.extensionNote.enabled && !it.extensionNote.copy.isNullOrBlank() }
        .map { it.extensionNote.copy!! }
        .subscribeOn(Schedulers.io())

    /**
     * Each new content state builds a fresh combined LiveData through freeDrinksState.
     */
    val freeDrinksContentState: LiveData<DateNightListContentState> = contentState.switchMap(::freeDrinksState)
    private val errorSubject = PublishSubject.create<Throwable>()
    val errors = LiveDataUtils.toLiveDataStreamFromObservable(errorSubject)

    private val mutableClaimLoading = MutableLiveData<Boolean>()
    val claimLoading: LiveData<Boolean> = mutableClaimLoading

    private val mutableNearbyMessage = MutableLiveData<LiveDataEvent<NearbyMessage>>()
    val nearbyMessage: LiveData<LiveDataEvent<NearbyMessage>> = mutableNearbyMessage

    private val connectedUserSubject = PublishSubject.create<SnsDateUser>()
    val connectedUser = LiveDataUtils.toLiveDataStreamFromObservable(connectedUserSubject)

    private val startParticipantSubject = PublishSubject.create<SnsDateUser>()
    val startParticipant = LiveDataUtils.toLiveDataStreamFromObservable(startParticipantSubject)

    private val nearbyTimeoutSubject = PublishSubject.create<Unit>()
    val nearbyTimeout = LiveDataUtils.toLiveDataStreamFromObservable(nearbyTimeoutSubject)

    private val sessionCanceledSubject = PublishSubject.create<Option<String>>()
    /**
     * A cancel carries the participant's name as an Option; it is exposed as a nullable string.
     */
    val sessionCanceledMessage: LiveData<String?> =
        LiveDataUtils.map(LiveDataUtils.toLiveDataStreamFromObservable(sessionCanceledSubject)) { it.orNull() }

    private val giftCardDialogSubject = PublishSubject.create<DateNightGiftCardsDialog.DialogInfo>()
    val giftCardDialogInfo = LiveDataUtils.toLiveDataStreamFromObservable(giftCardDialogSubject)

    private val giftCardSentSubject = PublishSubject.create<String>()
    val giftCardSent: LiveData<String> = LiveDataUtils.toLiveDataStreamFromObservable(giftCardSentSubject)

    private val mutableVerificationError = MutableLiveData<LiveDataEvent<Throwable>>()
    val verificationError: LiveData<LiveDataEvent<Throwable>> = mutableVerificationError

    private val mutableCardSent = MutableLiveData<LiveDataEvent<Unit>>()
    val cardSent: LiveData<LiveDataEvent<Unit>> = mutableCardSent

    private val mutableEmailError = MutableLiveData<LiveDataEvent<Throwable>>()
    val emailError: LiveData<LiveDataEvent<Throwable>> = mutableEmailError

    private val mutableDuplicateCardError = MutableLiveData<LiveDataEvent<Throwable>>()
    val duplicateCardError: LiveData<LiveDataEvent<Throwable>> = mutableDuplicateCardError

    private val mutableClaimStart = MutableLiveData<LiveDataEvent<SnsDateNightData>>()
    val claimStart: LiveData<LiveDataEvent<SnsDateNightData>> = mutableClaimStart

    private val mutableSafetyPrompt = MutableLiveData<LiveDataEvent<Unit>>()

    val safetyPrompt: LiveData<LiveDataEvent<Unit>> = mutableSafetyPrompt

    private val mutableVerificationRequired = MutableLiveData<LiveDataEvent<Unit>>()

    val verificationRequired: LiveData<LiveDataEvent<Unit>> = mutableVerificationRequired

    private val mutableClaimLimit = MutableLiveData<LiveDataEvent<Unit>>()

    val claimLimit: LiveData<LiveDataEvent<Unit>> = mutableClaimLimit

    private val mutableDailyLimit = MutableLiveData<LiveDataEvent<Unit>>()

    val dailyLimit: LiveData<LiveDataEvent<Unit>> = mutableDailyLimit

    private val mutablePostVerification = MutableLiveData<LiveDataEvent<Boolean>>()

    val postVerification: LiveData<LiveDataEvent<Boolean>> = mutablePostVerification

    /**
     * replay() without a size replays every earlier emission to new subscribers while the shared
     * subscription lasts.
     */
    private val liveConfig: Observable<LiveConfig> = configRepository.liveConfig
        .replay().refCount().subscribeOn(Schedulers.io())

    val renderConfig: Observable<UserRenderConfig> = liveConfig.map {
        UserRenderConfig(
            it.isGenderDisplayEnabled,
            it.isLocationDisplayEnabled,
            it.isAgeDisplayEnabled,
            it.isHideIfNotEnoughDataEnabled
        )
    }


    /**
     * Fire-and-forget: success and failure are only logged, and only in debug builds.
     */
    private fun sendClaimHandshake(initiatorId: String) {
        disposables += repository.dateNightHandshake(initiatorId)
            .compose(rxTransformer.completableSchedulers())
            .subscribe(
                {
                    if (appSpecifics.isDebugEnabled) {
                        Log.v(TAG, "Send date-night/claim/handshake request, partner id: $initiatorId")
                    }
                },
                { error ->
                    if (appSpecifics.isDebugEnabled) {
                        Log.e(TAG, "Error send request: $error")
                    }
                }
            )
    }

    /**
     * Does nothing without a session or a chosen card. Success goes to handleGiftCardSend, and
     * failures are sorted by handleVerificationError.
     */
    fun sendGiftCard(email: String) {
        nearbySessionInfo?.let { session ->
            session.chosenCard?.let { card ->
                disposables += repository.sendDateNightGiftCard(card.cardId, session.participantData.networkUserId, email)
                    .compose(rxTransformer.completableSchedulers())
                    .subscribe({
                        handleGiftCardSend(card)
                    }, ::handleVerificationError)
            }
        }
    }

    /**
     * The initiator sends the handshake to the partner and opens the gift-card dialog; the other
     * side only publishes the participant.
     */
    private fun onStartMessageReceived(initiator: Boolean, sessionInfo: NearbySessionInfo) {
        if (initiator) {
            sendClaimHandshake(sessionInfo.participantData.networkUserId)
            emitDialogInfo()
        } else {
            startParticipantSubject.onNext(sessionInfo.participantData)
        }
        if (appSpecifics.isDebugEnabled) {
            Log.d(TAG, "onStartMessageReceived: $sessionInfo")
        }
    }

    /**
     * Without a session nothing is emitted; the user's own photo is null if details were never
     * loaded.
     */
    fun emitDialogInfo() {
        nearbySessionInfo?.let { session ->
            giftCardDialogSubject.onNext(
                DateNightGiftCardsDialog.DialogInfo(
                    session.participantData.fullName,
                    session.participantData.photo,
                    currentUserDetails?.profilePicSquare
                )
            )
        }
    }

    /**
     * Stops the 60-second nearby timer and drops the session; pendingClaim is left untouched.
     */
    private fun clearNearbySession() {
        nearbyDisposable?.dispose()
        nearbyCommDisposable?.dispose()
        nearbySessionInfo = null
    }

    /**
     * Restarts a claim: announces it, checks for a recent cancel, resets loading and then fetches
     * user details.
     */
    fun startClaim(item: SnsDateNightData) {
        if (appSpecifics.isDebugEnabled) {
            Log.d(TAG, "startClaim")
        }
        mutableClaimStart.value = LiveDataEvent(item)
        // The check must run before stopClaimLoading below, which disposes this timer.
        claimTimeoutDisposable?.let {
            if (!it.isDisposed && mutableNearbyMessage.value?.content is CancelNearbyMessage) {
                claimAfterCancel = true
            }
        }
        stopClaimLoading()
        disposables += getProfileUserDetailsObservable()
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe(
                {
                    onClaimUserDetailsReceived(it.tmgUserId, item)
                },
                {
                    // Even when details cannot be loaded, the safety prompt is shown and the error
                    // is reported.
                    mutableSafetyPrompt.value = LiveDataEvent(Unit)
                    errorSubject.onNext(it)
                }
            )
    }

    /**
     * Known claim errors become one-shot events; anything else goes to the generic error stream.
     */
    private fun handleClaimError(it: Throwable) {
        when (it) {
            is DateNightVerificationException -> mutableVerificationRequired.postValue(LiveDataEvent(Unit))
            is DateNightUserClaimLimitException -> mutableClaimLimit.postValue(LiveDataEvent(Unit))
            is DateNightDailyCardsLimitException -> mutableDailyLimit.postValue(LiveDataEvent(Unit))
            else -> errorSubject.onNext(it)
        }
    }

    /**
     * claimId is the item's creation time in milliseconds, and startTime is this device's clock,
     * later used to pick the initiator. Both sides broadcast a start message with these values.
     */
    private fun startNearbyCommunication(tmgUserId: String, snsDateNightData: SnsDateNightData) {
        val newInfo = NearbySessionInfo(System.currentTimeMillis(), snsDateNightData.createdDate.time.toString(), snsDateNightData.userInfo)
        mutableNearbyMessage.value = LiveDataEvent(StartNearbyMessage(tmgUserId, newInfo.claimId, newInfo.startTime))
        connectedUserSubject.onNext(newInfo.participantData)
        nearbyCommDisposable?.dispose()
        // If no start or connected message arrives within 60 seconds, the timeout event fires and
        // loading stops; clearPendingClaim or clearNearbySession cancels the timer.
        nearbyCommDisposable = Single.timer(60, TimeUnit.SECONDS)
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe({
                nearbyTimeoutSubject.onNext(Unit)
                mutableClaimLoading.value = false
            }, {})
        addDisposable(nearbyCommDisposable!!)
        nearbySessionInfo = newInfo
    }

    /**
     * The state parameter picks the branch, while currentState comes from the combined source. The
     * result is null until all three sources have values.
     */
    private fun freeDrinksState(state: ContentState): LiveData<DateNightListContentState> =
        CompositeLiveData.combineThree(
            true,
            contentState,
            eventStatus,
            isDateNightPaused
        ) { currentState, status, paused ->
            if (currentState != null && status != null && paused != null) {
                if (state == ContentState.CONTENT || state == ContentState.EMPTY_DATA) { // event status and pause flag only apply to CONTENT and EMPTY_DATA states
                    DateNightListContentState(currentState, status, paused)
                } else {
                    DateNightListContentState(currentState)
                }
            } else {
                null
            }
        }

    /**
     * Disposing the nearby timer here keeps it from firing a timeout after the peer answered;
     * retries become no-ops.
     */
    private fun clearPendingClaim() {
        nearbyCommDisposable?.dispose()
        pendingClaim = null
    }

    /**
     * Cancels both timers and turns loading off only if it is on, which avoids a redundant post.
     */
    private fun stopClaimLoading() {
        claimTimeoutDisposable?.dispose()
        pendingTimeoutDisposable?.dispose()
        if (mutableClaimLoading.value == true) {
            mutableClaimLoading.postValue(false)
        }
    }

    /**
     * Keeps loading on for up to 10 seconds after a broadcast, then clears it.
     */
    private fun startClaimTimeout() {
        claimTimeoutDisposable?.dispose()
        pendingTimeoutDisposable?.dispose()
        claimTimeoutDisposable = Single.timer(10, TimeUnit.SECONDS)
            .subscribe { stopClaimLoading() }
        addDisposable(claimTimeoutDisposable!!)
    }

    /**
     * Disposing the timers first stops an earlier timeout from switching loading off again.
     */
    private fun startClaimLoading() {
        claimTimeoutDisposable?.dispose()
        pendingTimeoutDisposable?.dispose()
        if (mutableClaimLoading.value != true) {
            mutableClaimLoading.postValue(true)
        }
    }

    /**
     * Single.timer runs on the computation scheduler, so the callback uses postValue. After 2
     * seconds it turns loading on and shows the safety prompt.
     */
    private fun startPendingTimeout() {
        claimTimeoutDisposable?.dispose()
        pendingTimeoutDisposable?.dispose()
        pendingTimeoutDisposable = Single.timer(2, TimeUnit.SECONDS)
            .subscribe {
                startClaimLoading()
                mutableSafetyPrompt.postValue(LiveDataEvent(Unit))
            }
        addDisposable(pendingTimeoutDisposable!!)
    }

    /**
     * doOnSubscribe stores the item for post-verification and announces the claim at once. On
     * error, both the safety prompt and handleClaimError run, and on success startClaim announces
     * it again.
     */
    fun prepareClaim(item: SnsDateNightData) {
        disposables += repository.preClaim()
            .compose(rxTransformer.completableSchedulers())
            .doOnSubscribe {
                postVerificationData = item
                mutableClaimStart.value = LiveDataEvent(item)
            }
            .doOnError {
                mutableSafetyPrompt.value = LiveDataEvent(Unit)
            }
            .subscribe(
                {
                    startClaim(item)
                },
                ::handleClaimError
            )
    }

    /**
     * Ignored unless the claimId matches and no session is set yet. The initiator is whoever's id
     * equals the message's initiatorId, and the message is re-broadcast with this side's values.
     */
    private fun onConnectedMessageReceived(message: ConnectedNearbyMessage) {
        nearbySessionInfo?.let { info ->
            if (info.claimId != message.claimId || info.sessionId.isNotBlank()) {
                return
            }
            if (appSpecifics.isDebugEnabled) {
                Log.d(TAG, "onConnectedMessageReceived: $message")
            }
            clearPendingClaim()
            val initiator = currentUserDetails?.tmgUserId == message.initiatorId
            val newInfo = info.copy(sessionId = message.sessionId, isInitiator = initiator)
            nearbySessionInfo = newInfo
            onStartMessageReceived(initiator, newInfo)
            mutableNearbyMessage.value = LiveDataEvent(ConnectedNearbyMessage(newInfo.sessionId, newInfo.claimId, message.initiatorId))
        }
    }

    /**
     * The partner sent a card for this session, so the session ends and the card counts as sent on
     * this side too.
     */
    private fun onGiftCardMessageReceived(message: GiftCardNearbyMessage) {
        if (message.sessionId != nearbySessionInfo?.sessionId) return
        if (appSpecifics.isDebugEnabled) {
            Log.d(TAG, "onGiftCardMessageReceived: $message")
        }
        nearbySessionInfo?.let { giftCardSentSubject.onNext(it.participantData.networkUserId) }
        clearNearbySession()
        stopClaimLoading()
        mutableCardSent.postValue(LiveDataEvent(Unit))
    }

    override fun onCleared() {
        super.onCleared()
        stopClaimLoading()
    }

    /**
     * A card can be chosen only during a session; it is stored there for sendGiftCard.
     */
    fun selectGiftCard(card: SnsDateNightGiftCard) {
        nearbySessionInfo?.let {
            nearbySessionInfo = it.copy(chosenCard = card)
            selectGiftCardSubject.onNext(card)
        }
    }

    fun onMoreDetailsClicked() {
        moreDetailsSubject.onNext(Unit)
    }

    /**
     * Starts nearby communication for the stored claim; without one nothing happens.
     */
    fun retryStartNearby() {
        pendingClaim?.let {
            startNearbyCommunication(it.first, it.second)
        }
    }

    fun onNearbyMessage(message: NearbyMessage) {
        when (message) {
            is StartNearbyMessage -> {
                onStartNearbyMessageReceived(message)
            }
            is CancelNearbyMessage -> {
                onCancelMessageReceived(message)
            }
            is ConnectedNearbyMessage -> {
                onConnectedMessageReceived(message)
            }
            is GiftCardNearbyMessage -> {
                onGiftCardMessageReceived(message)
            }
        }
    }

    /**
     * A daily limit also cancels the nearby session before reporting; email and duplicate errors
     * keep the session.
     */
    private fun handleVerificationError(it: Throwable) {
        when (it) {
            is DateNightEmailValidationException -> mutableEmailError.postValue(LiveDataEvent(it))
            is DateNightDuplicateCardSendException -> mutableDuplicateCardError.postValue(LiveDataEvent(it))
            is DateNightDailyCardsLimitException -> {
                cancelNearbySession()
                mutableDailyLimit.postValue(LiveDataEvent(Unit))
            }
            else -> errorSubject.onNext(it)
        }
    }

    /**
     * With a settled session, a gift card message is broadcast and loading stays on for up to 10
     * seconds; without a sessionId, loading stops at once.
     */
    private fun handleGiftCardSend(card: SnsDateNightGiftCard) {
        mutableCardSent.postValue(LiveDataEvent(Unit))
        val sessionId = nearbySessionInfo?.sessionId
        if (sessionId.isNullOrEmpty()) {
            stopClaimLoading()
        } else {
            mutableNearbyMessage.value = LiveDataEvent(GiftCardNearbyMessage(sessionId, card.cardId))
            nearbySessionInfo?.let { giftCardSentSubject.onNext(it.participantData.networkUserId) }
            startClaimTimeout()
            clearNearbySession()
        }
    }

    /**
     * Accepted only from the expected participant with the same claimId, and only before a session
     * is set. Both sides take the earlier start time as sessionId: with a local start of 1000 and
     * a remote start of 1500, both store "1000", and the local side is initiator.
     */
    private fun onStartNearbyMessageReceived(message: StartNearbyMessage) {
        nearbySessionInfo?.let { info ->
            if (info.participantData.networkUserId != message.networkUserId || info.claimId != message.claimId || info.sessionId.isNotBlank()) {
                return
            }
            clearPendingClaim()
            // the side that started earlier becomes the initiator
            val isInitiator = info.startTime < message.startTime
            val newInfo = info.copy(
                sessionId = min(info.startTime, message.startTime).toString(),
                isInitiator = isInitiator
            )
            nearbySessionInfo = newInfo
            onStartMessageReceived(isInitiator, newInfo)
            // Without cached user details no connected message is broadcast. The initiatorId names
            // this user when initiator, else the partner.
            currentUserDetails?.tmgUserId?.let { tmgUserId ->
                mutableNearbyMessage.value =
                    LiveDataEvent(ConnectedNearbyMessage(newInfo.sessionId, newInfo.claimId, if (isInitiator) tmgUserId else newInfo.participantData.networkUserId))
            }
        }
    }

    /**
     * Ends the session locally without broadcasting a cancel, unlike cancelNearbySession.
     */
    fun cancelSession() {
        stopClaimLoading()
        clearNearbySession()
    }

    fun setSafetyAgreed(isSelected: Boolean) {
        mutableSafetyAgreed.postValue(isSelected)
    }

    /**
     * With a recent cancel, loading and the prompt wait two seconds; otherwise both happen at
     * once.
     */
    private fun onClaimUserDetailsReceived(tmgUserId: String, snsDateNightData: SnsDateNightData) {
        if (appSpecifics.isDebugEnabled) {
            Log.d(TAG, "User details received for Claim")
        }
        pendingClaim = tmgUserId to snsDateNightData
        if (claimAfterCancel) {
            startPendingTimeout()
            claimAfterCancel = false
        } else {
            startClaimLoading()
            mutableSafetyPrompt.value = LiveDataEvent(Unit)
        }
    }

    /**
     * Needs a prior prepareClaim. The postVerification event is true while the request runs and
     * false when it ends, whether it succeeds or fails.
     */
    fun postVerificationPreClaim() {
        postVerificationData?.let { data ->
            disposables += repository.postVerificationPreClaim()
                .compose(rxTransformer.completableSchedulers())
                .doOnSubscribe {
                    mutablePostVerification.postValue(LiveDataEvent(true))
                }
                .doFinally {
                    mutablePostVerification.postValue(LiveDataEvent(false))
                }
                .subscribe({
                    startClaim(data)
                }, ::handleClaimError)
        }
    }

    /**
     * Restarts the whole claim from startClaim rather than resuming nearby communication.
     */
    fun retryPendingClaim(): Unit = pendingClaim?.let { startClaim(it.second) } ?: Unit

    /**
     * Cached details return at once. Otherwise the current user's mini profile is loaded, missing
     * details become an error, and success is cached; the elvis binds after the whole chain, so
     * only the fetched path caches.
     */
    private fun getProfileUserDetailsObservable(): Single<SnsUserDetails> {
        return currentUserDetails?.let { Single.just(it) } ?: profileRepository.getCurrentUser()
            .flatMap { profileRepository.getMiniProfile(it.objectId, null) }
            .flatMap {
                it.userDetails?.let { Single.just(it) } ?: Single.error(NullPointerException("SnsUserDetails is null"))
            }
            .doOnSuccess {
                currentUserDetails = it
            }
    }

    /**
     * Only a cancel for the current session counts; the partner's name is published before the
     * session is cleared.
     */
    private fun onCancelMessageReceived(message: CancelNearbyMessage) {
        if (message.sessionId != nearbySessionInfo?.sessionId) return
        if (appSpecifics.isDebugEnabled) {
            Log.d(TAG, "onCancelMessageReceived: $message")
        }
        nearbySessionInfo?.let { sessionCanceledSubject.onNext(it.participantData.fullName.toOption()) }
        clearNearbySession()
        stopClaimLoading()
    }

    /**
     * A settled session broadcasts a cancel and keeps loading for up to 10 seconds, which
     * startClaim detects; an unsettled one just stops loading.
     */
    fun cancelNearbySession() {
        val sessionId = nearbySessionInfo?.sessionId
        if (sessionId.isNullOrEmpty()) {
            stopClaimLoading()
        } else {
            mutableNearbyMessage.value = LiveDataEvent(CancelNearbyMessage(sessionId))
            startClaimTimeout()
        }
        clearNearbySession()
    }

    companion object {
        private const val TAG = "DateNightDatesViewModel"
    }

    /**
     * sessionId and isInitiator keep their defaults until a start or connected message settles
     * them, and chosenCard is set by selectGiftCard.
     */
    private data class NearbySessionInfo(
        val startTime: Long,
        val claimId: String,
        val participantData: SnsDateUser,
        val sessionId: String = "",
        val isInitiator: Boolean = false,
        val chosenCard: SnsDateNightGiftCard? = null
    )

}
