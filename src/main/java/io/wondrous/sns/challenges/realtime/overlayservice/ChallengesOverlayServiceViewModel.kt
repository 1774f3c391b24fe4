/*
 * Turns realtime challenge events into overlay messages and shows them one at a time. A config
 * flag switches the realtime subscription on or off. Each progress or completion event is looked
 * up as its challenge, added to a shared queue and shown only when nothing else is showing. The UI
 * must call dismissMessage after each shown message, which drops the queue head and shows the next
 * entry. Prize claims go to the claim use case, which reports results through its own streams.
 */
package io.wondrous.sns.challenges.realtime.overlayservice

import androidx.lifecycle.ViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.challenges.realtime.toast.progress.data.ProgressChangedData
import io.wondrous.sns.challenges.usecase.ChallengesClaimUseCase
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.realtime.ChallengeCompletedMessage
import io.wondrous.sns.data.challenges.realtime.ChallengesProgressChangedMessage
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import org.funktionale.option.toOption

class ChallengesOverlayServiceViewModel @Inject internal constructor(
    configRepository: ConfigRepository,
    challengesRepository: ChallengesRepository,
    private val claimChallengeUseCase: ChallengesClaimUseCase
) : ViewModel() {

    /**
     * data holds a ProgressChangedData for CHALLENGES_PROGRESS_CHANGED and a Challenge for
     * CHALLENGE_COMPLETED; the casts in progressChanged and challengeCompleted depend on this
     * pairing.
     */
    data class QueueMessage(val messageType: MessageType, val data: Any)

    /**
     * Set when a message reaches the UI and cleared on dismissal; while it is true, new events are
     * only queued.
     */
    private var messageShowing = false

    private val queue = ConcurrentLinkedQueue<QueueMessage>()

    private val messageDismissed: Subject<Unit> = PublishSubject.create()

    /**
     * startWith(false) keeps the realtime subscription off until the config reports enabled.
     */
    private val isChallengesEnabled: Flowable<Boolean> = configRepository.challengesConfig
        .map { it.enabled }
        .startWith(false)
        .subscribeOn(Schedulers.io())
        .toFlowable(BackpressureStrategy.LATEST)

    /**
     * switchMap drops the event subscription whenever the flag turns false. replay(1).refCount()
     * shares one upstream between the two ofType branches.
     */
    private val challengesRealtimeMessages: Flowable<RealtimeMessage?> = isChallengesEnabled
        .switchMap { isEnabled ->
            if (isEnabled) {
                challengesRepository.getPrivateChallengesEvents()
            } else {
                Flowable.empty()
            }
        }.replay(1)
        .refCount()

    /**
     * switchMap drops a pending challenge lookup when a newer progress event arrives, so the older
     * event is never queued. Every resolved message is queued, even if it is not shown now.
     */
    private val progressChangedQueueMessage = challengesRealtimeMessages
        .ofType(ChallengesProgressChangedMessage::class.java)
        .toObservable()
        .switchMap { challengesProgressChangedMessage ->
            challengesRepository.getChallengeById(challengesProgressChangedMessage.challengeId)
                .map { challenge ->
                    ProgressChangedData(
                        challengeName = challenge.name,
                        completionAmount = challenge.completionAmount,
                        currentAmount = challengesProgressChangedMessage.currentAmount
                    )
                }
                .map { QueueMessage(challengesProgressChangedMessage.type, it) }
        }.doOnNext { queueMessage -> queue.add(queueMessage) }

    private val challengeCompletedQueueMessage = challengesRealtimeMessages
        .ofType(ChallengeCompletedMessage::class.java)
        .toObservable()
        .switchMap { challengesCompletedMessage ->
            challengesRepository.getChallengeById(challengesCompletedMessage.challengeId)
                .map { QueueMessage(challengesCompletedMessage.type, it) }
        }.doOnNext { queueMessage -> queue.add(queueMessage) }

    /**
     * The queue head is the message on screen. For a queue of [A shown, B], dismissal removes A
     * and emits B without removing it, so B stays at the head until its own dismissal.
     */
    private val nextMessageFromQueue = messageDismissed
        .map {
            messageShowing = false
            queue.remove(queue.first())
            queue.peek().toOption()
        }.filter { it.isDefined() }
        .map { it.get() }

    /**
     * Events arriving while a message shows are filtered out here but are already in the queue.
     * replay(1).refCount() lets both public streams share one subscription.
     */
    private val messageToDisplay = Observable.merge(
        progressChangedQueueMessage,
        challengeCompletedQueueMessage,
        nextMessageFromQueue
    ).filter { messageShowing.not() }
        .doOnNext { messageShowing = true }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    val progressChanged: Observable<ProgressChangedData> = messageToDisplay
        .filter { it.messageType == MessageType.CHALLENGES_PROGRESS_CHANGED }
        .map { it.data as ProgressChangedData }

    val challengeCompleted: Observable<Challenge> = messageToDisplay
        .filter { it.messageType == MessageType.CHALLENGE_COMPLETED }
        .map { it.data as Challenge }

    val claimSucceed: Observable<Challenge> = claimChallengeUseCase.claimSucceed
    val claimFailed: Observable<Unit> = claimChallengeUseCase.claimFailed

    /**
     * The outcome arrives on claimSucceed or claimFailed, not as a return value.
     */
    fun claimPrize(challengeId: String) {
        claimChallengeUseCase.claimPrize(challengeId = challengeId)
    }

    fun dismissMessage() {
        messageDismissed.onNext(Unit)
    }
}
