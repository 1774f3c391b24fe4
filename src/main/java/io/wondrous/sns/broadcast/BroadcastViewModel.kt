package io.wondrous.sns.broadcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.BroadcastRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.ChallengeAction
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.battles.SnsBattle
import javax.inject.Inject

/**
 * The state of the broadcast on screen, shared by its screens (viewer's and streamer's): the
 * broadcast's updates, its stream description changes and its battle; and gifts sent to its guest.
 * Written from its callers (ChatMessagesFragment, GuestGiftSelectedListener, ChatInputFragment).
 */
class BroadcastViewModel @Inject constructor(
    private val broadcastRepository: BroadcastRepository,
    private val battlesRepository: BattlesRepository,
    private val giftsRepository: GiftsRepository,
    private val profileRepository: SnsProfileRepository
) : RxViewModel() {

    private val broadcastLiveData = MutableLiveData<SnsVideo>()
    private val streamDescriptionEvents = MutableLiveData<LiveDataEvent<SnsVideo>>()
    private val battleLiveData = MutableLiveData<SnsBattle?>()
    private val guestGiftSentEvents = MutableLiveData<LiveDataEvent<String?>>()
    private val guestGiftErrors = MutableLiveData<Throwable>()
    private val giftSentEvents = MutableLiveData<LiveDataEvent<VideoGiftProduct>>()
    private val giftErrorEvents = MutableLiveData<LiveDataEvent<Throwable>>()
    private val battleErrorEvents = MutableLiveData<LiveDataEvent<Throwable>>()

    // The current broadcast's subscriptions, dropped when another broadcast is set.
    private val broadcastDisposables = CompositeDisposable()

    /** The broadcast each time its stream description changes. */
    fun getStreamDescriptionEvents(): LiveData<LiveDataEvent<SnsVideo>> = streamDescriptionEvents

    /** The broadcast's battle, null while it has none. */
    fun getBattleLiveData(): LiveData<SnsBattle?> = battleLiveData

    /** The guest's first name after each gift sent to a guest. */
    fun getGuestGiftSentEvents(): LiveData<LiveDataEvent<String?>> = guestGiftSentEvents

    fun getGuestGiftErrors(): LiveData<Throwable> = guestGiftErrors

    /** The gift after each gift the current user sent to the broadcaster. */
    fun getGiftSentEvents(): LiveData<LiveDataEvent<VideoGiftProduct>> = giftSentEvents

    /** The error of each gift to the broadcaster that was not sent. */
    fun getGiftErrorEvents(): LiveData<LiveDataEvent<Throwable>> = giftErrorEvents

    /** The error of each battle challenge that was not accepted or whose battle was not loaded. */
    fun getBattleErrorEvents(): LiveData<LiveDataEvent<Throwable>> = battleErrorEvents

    /**
     * Follows the broadcast's updates and loads its battle; a broadcast set again is followed
     * anew.
     */
    fun setBroadcast(broadcast: SnsVideo) {
        broadcastDisposables.clear()
        broadcastLiveData.value = broadcast

        broadcastDisposables.add(broadcastRepository.subscribeToBroadcast(broadcast.objectId)
            .filter { it.`object` != null }
            .map { it.`object`!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updated ->
                val previous = broadcastLiveData.value
                broadcastLiveData.value = updated
                if (previous?.streamDescription != updated.streamDescription) {
                    streamDescriptionEvents.value = LiveDataEvent(updated)
                }
            }, { }))

        broadcastDisposables.add(battlesRepository.getBattleForBroadcast(broadcast.objectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ battleLiveData.value = it }, { battleLiveData.value = null }))
    }

    /**
     * Sends the gift from the current user to the broadcast's guest, with the customizable text
     * when there is one.
     */
    fun sendGuestGift(
        broadcastId: String,
        guestId: String,
        guestSocialNetwork: String,
        product: VideoGiftProduct,
        guestFirstName: String?,
        text: String?
    ) {
        profileRepository.currentUserId()
            .firstOrError()
            .flatMap { viewerId ->
                giftsRepository.sendGuestVideoGift(
                    product.id,
                    guestId,
                    broadcastId,
                    viewerId,
                    guestSocialNetwork,
                    product.purchaseValue,
                    text
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ guestGiftSentEvents.value = LiveDataEvent(guestFirstName) }, { guestGiftErrors.value = it })
            .trackDisposable()
    }

    /**
     * Sends the gift from the current user to the broadcaster, with the customizable text when
     * there is one.
     */
    fun sendGift(broadcast: SnsVideo, product: VideoGiftProduct, text: String?) {
        val broadcaster = broadcast.userDetails ?: return
        profileRepository.currentUserId()
            .firstOrError()
            .flatMap { viewerId ->
                giftsRepository.sendVideoGift(
                    product.id,
                    broadcaster.networkUserId,
                    broadcast.objectId,
                    viewerId,
                    broadcaster.socialNetwork.name(),
                    product.purchaseValue,
                    text
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ giftSentEvents.value = LiveDataEvent(product) }, { giftErrorEvents.value = LiveDataEvent(it) })
            .trackDisposable()
    }

    /**
     * The streamer accepts a battle challenge from their broadcast (the battle challenges sheet's result, on their
     * broadcast's stream client 1, as BattlesStartViewModel challenges from it): the battle starts, and is loaded.
     */
    fun acceptChallenge(challengeId: String) {
        val broadcast = broadcastLiveData.value ?: return
        battlesRepository.takeChallengeAction(challengeId, ChallengeAction.ACCEPT, broadcast.objectId, 1)
            .andThen(battlesRepository.getBattleForBroadcast(broadcast.objectId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ battleLiveData.value = it }, {
                battleLiveData.value = null
                battleErrorEvents.value = LiveDataEvent(it)
            })
            .trackDisposable()
    }

    override fun onCleared() {
        broadcastDisposables.dispose()
        super.onCleared()
    }
}
