/*
 * Turns live config, promotion status and UI state into LiveData streams. These streams decide
 * whether a live-bonus indicator, its availability popup, a sparkle animation and a
 * support-streamer action appear. Config and promotion observables use replay(1).refCount(), so
 * several outputs share one upstream subscription and late subscribers get the last value. UI
 * state arrives through the setter methods, which feed PublishSubjects. Outputs built with
 * combineLatest stay silent until every input has emitted, so showLiveBonus needs setSelectedTab
 * to be called at least once.
 */
package io.wondrous.sns.livebonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PromotionRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.promotion.Promotion
import io.wondrous.sns.data.model.promotion.PromotionStatus
import io.wondrous.sns.data.model.promotion.PromotionsLiveBonusMessage
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueDialogShowUseCase
import io.wondrous.sns.nextdate.marquee.NextDateTab
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LiveBonusViewModel @Inject constructor(
    private val rxTransformer: RxTransformer,
    private val promotionRepository: PromotionRepository,
    configRepository: ConfigRepository,
    liveOnboardingUseCase: LiveOnboardingNueDialogShowUseCase,
    economy: SnsHostEconomy
) : ViewModel() {

    /**
     * Shared so that liveBonusConfig and the onboarding toggle read in toggleSupportStreamerAction
     * both use one config subscription on the io scheduler.
     */
    private val liveConfig = configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    private val liveBonusConfig = liveConfig.map { it.liveBonusConfig }
        .replay(1)
        .refCount()

    private val animationDuration = liveBonusConfig.map { config -> config.sparklesAnimationDuration }

    private val popupDelay = liveBonusConfig.map { config -> config.availablePopupDelay }

    /**
     * Promotion info is fetched only after the onboarding check emits false, and a new false
     * restarts the fetch through switchMap. A failed fetch is wrapped as a Result and filtered
     * out, so the stream ends without emitting anything rather than raising an error.
     */
    private val promotionInfo = liveOnboardingUseCase.shouldShowNue.filter { !it }
        .switchMap {
            promotionRepository.getPromotionInfo(true)
                .compose(rxTransformer.composeObservableSchedulers())
        }
        .map { Result.success(it) }
        .onErrorReturn { Result.failure(it) }
        .filter { it.isSuccess }
        .map { it.data }
        .replay(1)
        .refCount()

    /**
     * Only live bonus messages pass. Each one pushes its balances into the host economy, and
     * because this stream is not shared, that step runs once for each subscriber.
     */
    private val liveBonusReceived = promotionRepository.getPrivatePromotionEvents()
        .subscribeOn(Schedulers.io())
        .map { Result.success(it) }
        .onErrorReturn { Result.failure(it) }
        .filter { it.isSuccess }
        .map { it.data }
        .ofType(PromotionsLiveBonusMessage::class.java)
        .doOnNext { message -> economy.updateBalances(message.balances) }

    /**
     * Receives true after an eligible promotion is handled and false on dismissal;
     * liveBonusAvailableInfo reads that value as isFirstSummary.
     */
    private val livebonusAvailableSubject = PublishSubject.create<Boolean>()

    private val searchVisibleSubject = PublishSubject.create<Boolean>()

    private val nextDateTabSubject = PublishSubject.create<NextDateTab>()

    private val liveFeedTabSubject = PublishSubject.create<LiveFeedTab>()

    private val animationFinishedSubject = PublishSubject.create<Boolean>()

    private val inBattleSubject = PublishSubject.create<Boolean>()

    /**
     * For example, LEADERBOARDS gives false, and any feed tab other than LEADERBOARDS and
     * NEXT_DATE gives true. NEXT_DATE gives true only while the sub-tab is NEXT_DATE, which is
     * assumed until setNextDateTab reports another value.
     */
    private val showOnSelectedTab = Observable.combineLatest(
        liveFeedTabSubject,
        nextDateTabSubject.startWith(NextDateTab.NEXT_DATE),
        BiFunction { liveFeedTab: LiveFeedTab, nextDateTab: NextDateTab ->
            liveFeedTab != LiveFeedTab.LEADERBOARDS &&
                (liveFeedTab != LiveFeedTab.NEXT_DATE || nextDateTab == NextDateTab.NEXT_DATE)
        }
    )
    private val isSearching = searchVisibleSubject.startWith(false)

    /**
     * An ELIGIBLE promotion is processed, and its result becomes the active flag: true on success,
     * false on error. The popup subject receives true in both cases. Any received live bonus
     * message forces the flag to false.
     */
    private val isActiveInPromotion = promotionInfo.flatMap { promotion: Promotion ->
        when (promotion.status) {
            PromotionStatus.ELIGIBLE -> processPromotion()
                .doOnNext { livebonusAvailableSubject.onNext(true) }
            PromotionStatus.ACTIVE -> Observable.just(true)
            else -> Observable.just(false)
        }
    }
        .mergeWith(liveBonusReceived.map { false }.toObservable())
        .replay(1)
        .refCount()

    val refreshTrigger = MutableLiveData<Unit>()

    fun refresh() {
        // postValue lets callers fire from a background thread; observers get the value later on
        // the main thread.
        refreshTrigger.postValue(Unit)
    }

    /**
     * When isFirstSummary is true, the event waits for the configured popup delay; a delay of 3000
     * shows it three seconds later. Dismissal emits false, and switchMap then cancels any pending
     * delayed popup and re-emits the latest promotion at once with the flag false.
     */
    val liveBonusAvailableInfo: LiveData<LiveDataEvent<ShowLiveBonusAvailableInfo>> =
        LiveDataUtils.toLiveDataStreamFromObservable(livebonusAvailableSubject.switchMap { isFirstSummary ->
            promotionInfo
                .map { promotion: Promotion ->
                    LiveDataEvent(
                        ShowLiveBonusAvailableInfo(
                            promotion.requiredDurationMs,
                            promotion.awardAmount,
                            isFirstSummary
                        )
                    )
                }
                .switchMap { event ->
                    if (isFirstSummary) {
                        popupDelay.switchMap {
                            Observable.just(event)
                                .delay(it.toLong(), TimeUnit.MILLISECONDS)
                        }
                    } else {
                        Observable.just(event)
                    }
                }
        })

    // Live bonus is only shown while the search isn't visible, never on Leaderboards,
    // on Next Date only for its Next Date tab, and while active in the promotion
    val showLiveBonus: LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        Observable.combineLatest(
            isSearching,
            showOnSelectedTab,
            isActiveInPromotion,
            Function3 { isSearching: Boolean, showOnSelectedTab: Boolean, isActiveInPromotion: Boolean ->
                !isSearching && showOnSelectedTab && isActiveInPromotion
            }
        ).subscribeOn(Schedulers.io())
    )

    fun dismissLiveBonusAvailable() {
        livebonusAvailableSubject.onNext(false)
    }

    override fun onCleared() {
        // Clears the repository's live bonus cache when this view model is destroyed.
        promotionRepository.clearLiveBonusCache()
    }

    /**
     * Each true active value emits true, then false after the sparkle duration, for example 1500
     * ms later. A newer true value restarts the pair.
     */
    val liveBonusAnimation: LiveData<Boolean> =
        LiveDataUtils.toLiveDataStreamFromObservable(
            animationDuration.switchMap { duration ->
                isActiveInPromotion.filter { it }.switchMap {
                    Observable.just(true)
                        .concatWith(Observable.just(false).delay(duration.toLong(), TimeUnit.MILLISECONDS))
                }
            }
        )

    fun setAnimationFinished(isFinished: Boolean) {
        animationFinishedSubject.onNext(isFinished)
    }

    fun setSelectedTab(selectedTab: LiveFeedTab) {
        liveFeedTabSubject.onNext(selectedTab)
    }

    fun setNextDateTab(nextDateTab: NextDateTab) {
        nextDateTabSubject.onNext(nextDateTab)
    }

    /**
     * Errors are mapped to false, so processing cannot make the flatMap in isActiveInPromotion
     * fail.
     */
    fun processPromotion(): Observable<Boolean> {
        return promotionRepository.processPromotion()
                .compose(rxTransformer.composeSingleSchedulers())
                .map { true }
                .onErrorReturnItem(false)
                .toObservable()
    }

    fun setSearchVisible(visible: Boolean) {
        searchVisibleSubject.onNext(visible)
    }

    fun setInBattle(isInBattle: Boolean) {
        inBattleSubject.onNext(isInBattle)
    }

    /**
     * Reacts only to animation-finished events, taking the latest battle state (false until set)
     * and the onboarding toggle. It emits true only when the animation finished, no battle is
     * running and the toggle is off. Finish events that arrive before config has emitted are
     * dropped.
     */
    val toggleSupportStreamerAction = LiveDataUtils.toLiveDataStreamFromObservable(
        animationFinishedSubject.withLatestFrom(
            inBattleSubject.startWith(false),
            liveConfig.map { it.liveOnboardingConfig.toggleViewerFirstGiftActions },
            Function3 { animationComplete: Boolean, inBattle: Boolean, toggleViewerFirstGiftActions: Boolean ->
                animationComplete && !inBattle && !toggleViewerFirstGiftActions
            }
        ).filter { it }
    )

    /**
     * Subscribing here also runs the balance update in liveBonusReceived for every message.
     */
    val liveBonusMessage = LiveDataUtils.toLiveDataStream(liveBonusReceived)
}
