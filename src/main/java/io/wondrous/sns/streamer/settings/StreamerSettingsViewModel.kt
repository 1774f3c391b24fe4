/*
 * Reports whether merge battle chat is offered to this streamer, and pushes each toggle of it to
 * the battles repository as a Result.
 */
package io.wondrous.sns.streamer.settings

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.toResult
import io.wondrous.sns.data.BattlesRepository
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class StreamerSettingsViewModel @Inject constructor(
    val battlesRepository: BattlesRepository,
    streamerSettingsArgs: ArrayList<StreamerSettingsArgs>
) : ViewModel() {

    /**
     * This is true when any arg is named "mergeBattleChat", whatever its isOn value;
     * replay(1).refCount() shares that one value between subscribers.
     */
    val mergeBattleChatEnabled = Observable.just(streamerSettingsArgs.any { it.name == "mergeBattleChat" })
        .replay(1)
        .refCount()

    private val mergeBattleChatSubject = PublishSubject.create<Boolean>()

    // Toggles are only sent to the server when the merge battle chat setting is offered
    val mergeBattleChatResult = mergeBattleChatEnabled
        .filter { it }
        .switchMap {
            // switchMapSingle drops a pending save when a newer toggle arrives, so only the latest
            // toggle's outcome is emitted.
            mergeBattleChatSubject.switchMapSingle {
                battlesRepository.setUserSetting("mergeBattleChat", it).toSingleDefault(Unit).subscribeOn(Schedulers.io()).toResult()
            }
        }

    fun setMergeBattleChat(mergeBattleChatParam: Boolean) {
        mergeBattleChatSubject.onNext(mergeBattleChatParam)
    }
}
