/*
 * Exposes the injected awards and already-redeemed flag as single-value streams, and decides
 * whether to open live after OK is tapped. Each onOkClicked tap is switched onto a one-shot read
 * of the live config's claim-code setting.
 */
package io.wondrous.sns.claimcode

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.claimcode.ClaimCodeAward
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ClaimCodeSuccessViewModel @Inject constructor(
    @Named("claim-code-awards") awards: List<ClaimCodeAward>,
    @Named("claim-code-already-redeemed") alreadyRedeemed: Boolean,
    configRepository: ConfigRepository
) : ViewModel() {

    private val onOkClickedSubject = PublishSubject.create<Unit>()

    val awards = Observable.just(awards)
    val alreadyRedeemed = Observable.just(alreadyRedeemed)

    val shouldOpenLive = configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .map { config ->
            config.claimCodeConfig
                .shouldOpenLive
        }
        .take(1)

    /**
     * switchMap re-subscribes to shouldOpenLive on each tap and drops a still-pending read, so
     * only the latest tap yields a value.
     */
    val openLiveAfterOk = onOkClickedSubject
        .switchMap { shouldOpenLive }

    fun onOkClicked() = onOkClickedSubject.onNext(Unit)
}
