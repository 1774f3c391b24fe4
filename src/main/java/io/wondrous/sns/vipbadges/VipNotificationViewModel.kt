package io.wondrous.sns.vipbadges

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.VipNotificationConfig
import io.wondrous.sns.data.config.VipUnlockable
import javax.inject.Inject

class VipNotificationViewModel @Inject constructor(
    private val config: ConfigRepository
) : RxViewModel() {

    /**
     * One shared, replayed subscription serves all three outputs, so later subscribers get the
     * latest config at once. The source is disposed when the last subscriber leaves.
     */
    private val vipNotificationConfig: Observable<VipNotificationConfig> = this.config.liveConfig
        .map { it.vipNotificationConfig }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    private val infoUrlClickedSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Emits the configured info link each time it is clicked, if there is one
     */
    val infoUrl: Observable<String> = infoUrlClickedSubject
        .switchMap {
            // Each click restarts from the replayed config. Per config value, exactly one of
            // infoUrl and showGenericError emits.
            vipNotificationConfig
                .filter { config ->  config.vipInfoLink != null }
                .map { config -> config.vipInfoLink }
        }

    /**
     * Emits when the info link is clicked but none is configured
     */
    val showGenericError: Observable<Unit> = infoUrlClickedSubject
        .switchMap {
            vipNotificationConfig
                .filter { config -> config.vipInfoLink == null }
                .map {  }
        }

    /**
     * List of unlockable types in order they should be shown in the UI
     */
    val unlockableOrder: Observable<List<VipUnlockable>> = vipNotificationConfig.map { it.unlockableOrder }

    fun clickInfoUrl() {
        infoUrlClickedSubject.onNext(Unit)
    }
}
