/*
 * Runs the streamer side of a dating game inside a broadcast: it starts, restarts and ends games
 * with the saved filters, asks for the next contestant, accepts dates and rounds, and loads a
 * shuffled list of prompts. Repository calls run as Rx chains held in disposables, and their
 * results reach the UI through LiveData fields and one-shot SingleLiveEvents. A game starts
 * through loadStartGameConfig, then startGameWithConfigOf, then handleGameStarted, which publishes
 * the game id and triggers the prompt load. Contestant requests come from onNextDateFeature and
 * onQueueCountChanged, gated by nextContestantPending. Each reply stores the dateId that
 * acceptCurrentDate later sends.
 */
package io.wondrous.sns.nextdate.streamer

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.util.okhttp.NotFoundException
import com.meetme.util.okhttp.loadFromUrl
import io.reactivex.rxkotlin.plusAssign
import com.meetme.utils.rxjava.toResult
import com.google.gson.GsonBuilder
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.exception.nextdate.NextDateDuplicateDateException
import io.wondrous.sns.data.exception.nextdate.NextDateNoNextContestantException
import io.wondrous.sns.data.model.SnsNextDateAcceptedDate
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateFiltersConfig
import io.wondrous.sns.data.model.nextdate.SnsNextDateStartGame
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantStartMessage
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.levels.view.badge.profile.RectGsonAdapter
import io.wondrous.sns.nextdate.NextDateViewModel
import io.wondrous.sns.util.SingleLiveEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import time.Clock

class StreamerNextDateViewModel @Inject constructor(
    nextDateRepository: NextDateRepository,
    configRepository: ConfigRepository,
    profileRepository: ProfileRepository,
    rxTransformer: RxTransformer,
    appSpecifics: SnsAppSpecifics,
    snsClock: Clock,
    private val nextDateFilterPrefs: StreamerNextDateFilterPreference,
    private val nextDatePromptsPrefs: StreamerPromptsPreference,
    private val blindDateTooltipPrefs: StreamerBlindDateTooltipPreference
) : NextDateViewModel(nextDateRepository, configRepository, profileRepository, rxTransformer, appSpecifics, snsClock) {

    /**
     * Used only to download prompt translation files in loadPrompts.
     */
    private val httpClient: OkHttpClient = appSpecifics.createHttpClientBuilder()
        .build()
    /**
     * Parses downloaded prompt JSON into a Set in loadPrompts.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Rect::class.java, RectGsonAdapter())
        .create()

    /**
     * Receives failures from startGameFromConfig and restartGame; other calls report to the
     * inherited errorEvent instead.
     */
    private val mutableError = MutableLiveData<Throwable>()
    val error: LiveData<Throwable>
        get() = mutableError

    private val mutableGameId = MutableLiveData<String>()
    val gameId: LiveData<String>
        get() = mutableGameId

    private val mutableGameEnded = MutableLiveData<Unit>()
    val gameEnded: LiveData<Unit>
        get() = mutableGameEnded

    /**
     * Carries the current game id, and in this class is set only by resetBlindDateTooltip.
     */
    private val roundAcceptedSubject = SingleLiveEvent<String>()
    val roundAccepted: LiveData<String>
        get() = roundAcceptedSubject

    private val mutableAcceptError = SingleLiveEvent<Throwable>()
    val acceptError: LiveData<Throwable>
        get() = mutableAcceptError

    /**
     * Fires after every next-contestant request, on success and on failure alike.
     */
    private val mutableNextContestant = SingleLiveEvent<Void>()
    val nextContestant: LiveData<Void>
        get() = mutableNextContestant

    /**
     * Carries pendingDateId when accepting hits a duplicate date, so the value can be null if no
     * contestant start message has arrived yet.
     */
    private val duplicateDateSubject = SingleLiveEvent<String>()
    val duplicateDate: LiveData<String>
        get() = duplicateDateSubject

    private val mutableGameStart = MutableLiveData<Unit>()
    val gameStart: LiveData<Unit>
        get() = mutableGameStart

    /**
     * Carries the id of the running game to the filters screen.
     */
    private val showFiltersEvent = SingleLiveEvent<String>()
    val showFilters: LiveData<String>
        get() = showFiltersEvent

    /**
     * Each refreshPrompts signal makes blindDateEnabled re-read the tooltip preference.
     */
    private val refreshSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * True while no contestant is on and the next non-empty queue should trigger a request; it
     * starts true so the first arrival is picked up.
     */
    private var nextContestantPending = true
    /**
     * Participant id from the latest contestant reply; it stays empty until one arrives, and
     * acceptCurrentDate sends whatever it holds.
     */
    private var dateId = ""
    /**
     * User network id from the latest contestant start message, reported when an accept fails as a
     * duplicate.
     */
    private var pendingDateId: String? = null
    /**
     * Passes only true values, so it emits only when the config turns prompts on.
     */
    val promptsEnabled: Observable<Boolean> = nextDateConfigObservable.map<Boolean> { it.promptsEnabled }
        .filter { it }
    private val blindDateEnabledObservable: Observable<Boolean> = nextDateConfigObservable.map<Boolean> { it.blindDateConfig.enabled }
    private val promptsSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Each time the config reports prompts enabled, it switches to promptsSubject. That subject
     * receives true on a contestant start and false from setClosedByExitIcon, and values sent
     * before the switch are lost.
     */
    val promptsStream: Observable<Boolean> = promptsEnabled
        .switchMap<Boolean> { promptsSubject }

    /**
     * While the config enables blind date, each refreshPrompts emits the inverse of the tooltip
     * preference, so after resetBlindDateTooltip sets it true the next refresh emits false. While
     * it is disabled, nothing is emitted.
     */
    val blindDateEnabled: LiveData<Boolean> = blindDateEnabledObservable
        .switchMap<Boolean> { blindDateEnabled ->
            if (blindDateEnabled) {
                refreshSubject.switchMap<Boolean> {
                    Observable.just<Boolean>(!blindDateTooltipPrefs.isEnabled())
                }
            } else {
                Observable.empty()
            }
        }
        .subscribeOn(Schedulers.io())
        .let { LiveDataUtils.toLiveDataStreamFromObservable(it) }

    private val loadPromptsSubject = PublishSubject.create<Unit>()
    /**
     * Every loadPromptsSubject signal restarts the pipeline, and switchMap drops any load still
     * running. Cached prompts older than the config interval are cleared first, any remaining
     * cache is used, otherwise they are downloaded. The list is then shuffled and wrapped in a
     * Result.
     */
    val promptsList: Observable<Result<List<String>>> = loadPromptsSubject
        .switchMap<Result<List<String>>> {
            val promptsEnabledObservable = configRepository
                .nextDateConfig
                .filter { it.promptsEnabled }
                .flatMap<Set<String>> { config ->
                    nextDatePromptsPrefs.clearStalePrompts(config.promptsUpdateIntervalInMillis)
                    if (nextDatePromptsPrefs.hasStoredPrompts()) {
                        Observable.just<Set<String>>(nextDatePromptsPrefs.loadPrompts().promptsSet)
                    } else {
                        // Trailing slashes are trimmed so buildTranslationUrl joins cleanly, e.g.
                        // "base/" becomes "base/en.json" rather than "base//en.json".
                        loadPrompts(config.promptsTranslationsBaseUrl.trimEnd('/'))
                    }
                }
                .map { it.toList().shuffled() }

            promptsEnabledObservable
                .toResult()
                .subscribeOn(Schedulers.io())
        }

    /**
     * The base class handles the message first, then the contestant id is kept for duplicate-date
     * reporting; prompts are shown only when the panel was not closed by the exit icon.
     */
    override fun onContestantStartMessage(message: NextDateContestantStartMessage, isCurrentUserContestant: Boolean) {
        super.onContestantStartMessage(message, isCurrentUserContestant)
        pendingDateId = message.data.userNetworkId
        if (!closedByExitIcon) {
            emitPromptsEnabled()
        }
    }

    fun emitPromptsEnabled() {
        promptsSubject.onNext(true)
    }

    /**
     * Re-enables the tooltip preference and re-sends the current game id on roundAccepted; before
     * any game id exists only the preference changes.
     */
    fun resetBlindDateTooltip() {
        blindDateTooltipPrefs.setEnabled(true)
        mutableGameId.value
            ?.let {
                roundAcceptedSubject.setValue(it)
            }
    }

    /**
     * When the feature has no contestant, pending becomes true only if the queue is empty. For
     * example, a queueCount of 3 requests the next contestant now with reason UNKNOWN, while 0
     * waits for onQueueCountChanged.
     */
    public override fun onNextDateFeature(
        broadcastId: String,
        isGameActivated: Boolean,
        feature: SnsNextDateFeature,
        userStreamId: Int
    ) {
        if (appSpecifics.isDebugging()) {
            Log.i("StreamerNextDateVM", "Setting fetched next|date. Data: $feature")
        }
        featureEvent.value = feature
        val contestant = feature.contestantData
        setContestantData(isGameActivated, contestant)
        if (contestant == null) {
            nextContestantPending = feature.queueCount == 0
            if (feature.queueCount > 0) {
                requestNextContestant(NextDateContestantEndReason.UNKNOWN)
            }
        }
    }

    @SuppressLint("DefaultLocale")
    fun startGameFromConfig(broadcastId: String) {
        // The start-game config is loaded first, and the game is started with it; a failure
        // anywhere lands in mutableError.
        disposables += loadStartGameConfig()
            .flatMap { gameConfig -> startGameWithConfigOf(broadcastId, gameConfig) }
            .compose(rxTransformer.composeSingleSchedulers<SnsNextDateStartGame>())
            .subscribe(io.reactivex.functions.Consumer { gameStarted -> handleGameStarted(gameStarted.gameId, gameStarted.dateNightEventStatus) }, io.reactivex.functions.Consumer { error -> mutableError.value = error })
    }

    @SuppressLint("DefaultLocale")
    private fun startGameWithConfigOf(broadcastId: String, gameConfig: SnsNextDateFiltersConfig): Single<SnsNextDateStartGame> {
        // Each filter is sent only when the config offers it; a disabled option goes as null, or
        // as false for blind date.
        val filterData = nextDateFilterPrefs.getFilterData()
        val isBlindDateEnabled = if (gameConfig.isBlindModeEnabled) {
            filterData.isBlindDateEnabled
        } else {
            false
        }
        val gender = if (gameConfig.isGenderEnabled) {
            // Lower-cased in the default locale, as toLowerCase() did; hence the DefaultLocale
            // suppression.
            filterData.gender.lowercase(Locale.getDefault())
        } else {
            null
        }
        val roundTime = if (gameConfig.isRoundTimeEnabled) {
            // Round time resolution prefers the saved value, see resolveRoundTime.
            resolveRoundTime(gameConfig.roundTimeButtonIndex, filterData.roundTime)
        } else {
            null
        }

        return nextDateRepository.startGame(broadcastId, filterData.peopleCloseInAge, filterData.peopleNearMe, gender, roundTime, isBlindDateEnabled)
    }

    /**
     * postValue lets this be called from a background thread.
     */
    fun postBlindDateState() = blindDateActive.postValue(nextDateFilterPrefs.getFilterData().isBlindDateEnabled)

    /**
     * Only the first non-empty queue while pending triggers a request, and pending is cleared
     * before the call so repeated count updates don't request twice. The base class is updated
     * afterwards.
     */
    override fun onQueueCountChanged(queueCount: Int) {
        if (nextContestantPending && queueCount > 0) {
            nextContestantPending = false
            requestNextContestant(NextDateContestantEndReason.NEXT)
        }
        super.onQueueCountChanged(queueCount)
    }


    /**
     * Sends the stored dateId; on success the accepted date is rebuilt with true as its third
     * argument, and errors are split by handleAcceptError.
     */
    fun acceptCurrentDate() {
        disposables += nextDateRepository.acceptDate(dateId)
            .compose(rxTransformer.composeSingleSchedulers<SnsNextDateAcceptedDate>())
            .subscribe(io.reactivex.functions.Consumer { onDateAccepted(SnsNextDateAcceptedDate(it.users, it.isDateNightUnlocked, true)) }, io.reactivex.functions.Consumer { handleAcceptError(it) })
    }

    fun acceptRound(broadcastId: String) {
        // Does nothing until a game id has been published.
        mutableGameId.value?.let {
            disposables += nextDateRepository.acceptRound(broadcastId, it)
                .compose(rxTransformer.completableSchedulers())
                .subscribe(io.reactivex.functions.Action { }, io.reactivex.functions.Consumer { errorEvent.value = it })
        }
    }

    /** The settings button opens the filters of the game on now (none before a game has started). */
    fun onSettingsClicked() {
        mutableGameId.value?.let { showFiltersEvent.value = it }
    }

    fun refreshPrompts() {
        refreshSubject.onNext(Unit)
    }

    fun endGameAndNotify(broadcastId: String) {
        // gameEnded is posted only after the server confirms the end.
        disposables += nextDateRepository.endGame(broadcastId)
            .compose(rxTransformer.completableSchedulers())
            .subscribe(io.reactivex.functions.Action { mutableGameEnded.postValue(Unit) }, io.reactivex.functions.Consumer { errorEvent.value = it })
    }


    /**
     * Passing 0 to onQueueCountChanged cannot trigger a request, and it updates the base class
     * count. Pending is then re-armed, and setClosedByExitIcon clears the exit flag and hides
     * prompts.
     */
    override fun reset() {
        super.reset()
        onQueueCountChanged(0)
        nextContestantPending = true
        setClosedByExitIcon()
    }

    /**
     * A saved round time always wins. Otherwise the config index selects a RoundTime entry, and an
     * index outside RoundTime.values() falls back to ONE_AND_HALF_MIN.
     */
    fun resolveRoundTime(configButtonIndex: Int, savedRoundTime: Int): Int {
        return if (nextDateFilterPrefs.hasRoundTime()) {
            savedRoundTime
        } else {
            configButtonIndex.takeIf { it in RoundTime.values().indices }
                ?.let {
                    RoundTime.values()[it].timeInSec
                }
                ?: RoundTime.ONE_AND_HALF_MIN.timeInSec
        }
    }

    /**
     * Takes only the first config emission and clears saved filters the config no longer offers.
     * If the config fails, a default is returned with blind mode and round time off and index 1,
     * so the game can still start.
     */
    private fun loadStartGameConfig() =
        configRepository.nextDateConfig.firstOrError().map<SnsNextDateFiltersConfig> { nextDateConfig ->
            if (appSpecifics.isDebugging()) {
                Log.i("StreamerNextDateVM", "map startGameConfig")
            }
            with(nextDateConfig) {
                // Drop saved filters for options the config no longer offers
                if (!chooseRoundTimeEnabled) nextDateFilterPrefs.clearRoundTime()
                if (!genderFilterEnabled) nextDateFilterPrefs.clearGender()
                if (!blindDateConfig.enabled) nextDateFilterPrefs.clearBlindDateEnabled()

                SnsNextDateFiltersConfig(
                    isBlindModeEnabled = blindDateConfig.enabled,
                    isRoundTimeEnabled = chooseRoundTimeEnabled,
                    isGenderEnabled = genderFilterEnabled,
                    roundTimeButtonIndex = roundTimeDefaultButtonIndex
                )
            }
        }
            .onErrorReturn { SnsNextDateFiltersConfig(isBlindModeEnabled = false, isRoundTimeEnabled = false, roundTimeButtonIndex = 1) }
            .subscribeOn(Schedulers.io())

    /**
     * The flag defaults to false, so reset and handleContestantError clear it. Every call also
     * pushes false to promptsSubject.
     */
    fun setClosedByExitIcon(closedByExitIcon: Boolean = false) {
        this.closedByExitIcon = closedByExitIcon
        promptsSubject.onNext(false)
    }

    private var closedByExitIcon = false

    /**
     * Only a missing translation falls back to the English file; any other error is passed on
     * unchanged.
     */
    private fun translationFallback(exception: Throwable, baseUrl: String): Single<String> {
        return if (exception is NotFoundException) {
            Log.e("StreamerNextDateVM", "Prompts translations for selected locale were not found")
            httpClient.loadFromUrl(buildTranslationUrl(baseUrl, Locale.ENGLISH))
        } else {
            Single.error(exception)
        }
    }

    /**
     * Each reply or failure goes to handleContestantInfo or handleContestantError, which also fire
     * nextContestant.
     */
    fun requestNextContestant(reason: NextDateContestantEndReason) {
        if (appSpecifics.isDebugging()) {
            Log.i("StreamerNextDateVM", "Calling next contestant")
        }
        disposables += nextDateRepository.nextContestant(reason.apiValue)
            .compose(rxTransformer.composeSingleSchedulers<SnsNextDateContestantInfo>())
            .subscribe(io.reactivex.functions.Consumer { handleContestantInfo(it) }, io.reactivex.functions.Consumer { handleContestantError(it) })
    }

    private fun handleAcceptError(throwable: Throwable) {
        if (throwable is NextDateDuplicateDateException) {
            duplicateDateSubject.setValue(pendingDateId)
        } else {
            mutableAcceptError.setValue(throwable)
        }
    }

    /**
     * No next contestant re-arms pending, so the next queue arrival requests again, and prompts
     * are hidden; other errors go to errorEvent.
     */
    private fun handleContestantError(throwable: Throwable) {
        mutableNextContestant.call()
        if (throwable is NextDateNoNextContestantException) {
            nextContestantPending = true
            setClosedByExitIcon()
        } else {
            errorEvent.setValue(throwable)
        }
    }

    /**
     * The queue count is applied before dateId is replaced with this participant's id, which
     * acceptCurrentDate uses.
     */
    private fun handleContestantInfo(contestantInfo: SnsNextDateContestantInfo) {
        mutableNextContestant.call()
        onQueueCountChanged(contestantInfo.queueCount)
        dateId = contestantInfo.participantId
    }

    /**
     * Publishes the game id, triggers a prompt load through promptsList and sets blindDateActive
     * from the saved filter. A date-night status is forwarded only when the server returned one.
     */
    private fun handleGameStarted(gameId: String, status: SnsDateNightEventStatus?) {
        mutableGameId.postValue(gameId)
        loadPromptsSubject.onNext(Unit)
        blindDateActive.value = nextDateFilterPrefs.getFilterData().isBlindDateEnabled
        status?.let {
            onDateNightStatusChanged(it)
        }
    }

    /**
     * Legacy codes are mapped first, e.g. "iw" becomes "he" and yields "base/he.json". The Chinese
     * checks compare the whole locale, so only exact zh_CN gives "cn" and exact zh_TW gives "zh".
     */
    private fun buildTranslationUrl(baseUrl: String, defaultLocale: Locale): String {
        // Locale still reports the old ISO codes for these languages
        val language = defaultLocale.language.let {
            when (it) {
                "in" -> "id"
                "iw" -> "he"
                "ji" -> "yi"
                else -> it
            }
        }.let {
            if (defaultLocale == Locale.SIMPLIFIED_CHINESE) {
                "cn"
            } else if (defaultLocale == Locale.TRADITIONAL_CHINESE) {
                "zh"
            } else {
                it
            }
        }

        return "$baseUrl/$language.json"
    }



    /**
     * Downloads the file for the device locale, retries in English on not-found, and parses it as
     * a Set of strings. The result is cached with the device language and the snsClock timestamp.
     */
    private fun loadPrompts(baseUrl: String): Observable<Set<String>> =
        httpClient.loadFromUrl(buildTranslationUrl(baseUrl, Locale.getDefault()))
        .onErrorResumeNext { error -> translationFallback(error, baseUrl) }
        .subscribeOn(Schedulers.io())
        .map { json -> gson.fromJson(json, Set::class.java) as Set<String> }
        .doOnSuccess { nextDatePromptsPrefs.savePrompts(PromptsData(Locale.getDefault().language, it, snsClock.currentTimeMillis())) }
        .toObservable()


    // Ends the current game, then starts a new one with the saved filters after a short delay
    fun restartGame(broadcastId: String) {
        // gameStart is posted once the old game has ended, and before the config is read. The new
        // game starts two seconds after the config arrives, and any failure goes to mutableError.
        disposables += nextDateRepository.endGame(broadcastId)
            .andThen(Completable.fromCallable(Callable { mutableGameStart.postValue(Unit) }))
            .andThen(loadStartGameConfig())
            .delay(2, TimeUnit.SECONDS)
            .flatMap { gameConfig -> startGameWithConfigOf(broadcastId, gameConfig) }
            .compose(rxTransformer.composeSingleSchedulers<SnsNextDateStartGame>())
            .subscribe(io.reactivex.functions.Consumer { handleGameStarted(it.gameId, it.dateNightEventStatus) }, io.reactivex.functions.Consumer { mutableError.value = it })
    }

    companion object
}
