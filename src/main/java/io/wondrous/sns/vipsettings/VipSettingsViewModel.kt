/*
 * Drives a VIP badge settings screen by combining live config and the stored badge settings into a
 * shared State that starts at Loading, which the vip and showUiDisabled streams read. User choices
 * from submitSettings go to the profile repository through updateVipBadgeSettings. Selecting
 * support emits the support email paired with the current user ID. The config, user ID and state
 * streams use replay(1).refCount(), so their subscribers share one upstream subscription while any
 * remain.
 */
package io.wondrous.sns.vipsettings

import com.meetme.utils.rxjava.filterSuccess
import com.meetme.utils.rxjava.toResult
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.SnsVipBadgeSettings
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.funktionale.option.toOption
import javax.inject.Inject

class VipSettingsViewModel @Inject constructor(
    config: ConfigRepository,
    private val profileRepository: ProfileRepository,
    private val broadcastId: String?,
    snsProfileRepository: SnsProfileRepository,
    vipSettingsDefault: SnsVipBadgeSettings?
) : RxViewModel() {
    private val vipConfig = config.liveConfig.map { it.vipConfig }
            .subscribeOn(Schedulers.io())
            .replay(1).refCount()

    /**
     * Replaying the last ID lets each new openVipSupport chain pair an email with a user ID that
     * has already arrived.
     */
    private val currentUserId = snsProfileRepository.currentUserId()
            .subscribeOn(Schedulers.io())
            .replay(1).refCount()

    private val settingSubject = PublishSubject.create<VipSettingsEvent>()

    /**
     * switchMap drops a pending update when a newer submission arrives; toResult keeps a failed
     * update from ending the stream, and filterSuccess emits only saved settings.
     */
    val vipBadgeSettings = settingSubject.switchMap {
        updateVipBadgeSettings(it.badgeEnabled, it.entranceEnabled).toResult()
    }.filterSuccess()

    /**
     * The !! turns a missing URL into a failed result inside toResult, so null and empty URLs are
     * filtered out instead of erroring the stream, and a repeated URL is not emitted again.
     */
    val infoUrl = config.liveConfig
            .switchMap { configData -> Observable.just(configData).map { it.topGifterConfig.learnMoreUrl!! }.toResult() }
            .filter { it.isSuccess && !it.data.isNullOrEmpty() }
            .map { it.data!! }
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()

    /**
     * A supplied default skips the repository; otherwise the stored settings are fetched, and a
     * failed fetch falls back to a default SnsVipBadgeSettings.
     */
    private val vipSettings = Observable.just(vipSettingsDefault.toOption()).switchMap { currentSettings ->
        if (currentSettings.isEmpty())
            profileRepository.getVipBadgeSettings()
                    .onErrorReturn { SnsVipBadgeSettings() }
                    .subscribeOn(Schedulers.io()).toObservable()
        else
            Observable.just(currentSettings.get())
    }
    .switchMap { settings ->
        // Badge off but entrance on: quietly turn both off
        if (settings.badgeEnabled.not() && settings.entranceNotificationEnabled)
            // A failed update yields a default SnsVipBadgeSettings, not the settings that
            // triggered it.
            updateVipBadgeSettings(false, false)
                    .onErrorReturn { SnsVipBadgeSettings() }
        else Observable.just(settings)
    }

    /**
     * Each new config passes through switchMap and starts the vipSettings chain again, which
     * fetches again when no default was supplied.
     */
    private val settingsState: Observable<State> = config.liveConfig
        .subscribeOn(Schedulers.io())
        .switchMap { configData ->
            if (configData.vipConfig.uiDisabled) {
                Observable.just(State.UiDisabled)
            } else {
                vipSettings.map<State> { vipSettings -> State.Vip(vipSettings) }
            }
        }
        .startWith(State.Loading)
        .replay(1).refCount()

    /**
     * Loading and UiDisabled both map to Disabled.
     */
    val vip = settingsState.map { if (it is State.Vip) Vip.Enabled(it.settings) else Vip.Disabled }

    val showUiDisabled = settingsState.map { it is State.UiDisabled }

    private val vipSupportSelected = PublishSubject.create<Unit>()

    internal val vipSupportEnabled = vipConfig
            .map { it.supportEmailEnabled }

    /**
     * withLatestFrom drops the email until currentUserId has emitted; each selection opens support
     * once.
     */
    internal val openVipSupport = vipSupportSelected.switchMap {
        vipConfig.map { it.supportEmail }
            .withLatestFrom(currentUserId, BiFunction { supportEmail, userId -> supportEmail to userId })
            .take(1)
    }

    fun selectVipSupport() = vipSupportSelected.onNext(Unit)

    /**
     * The repository takes the entrance flag before the badge flag, so the arguments are passed in
     * the reverse of this method's order.
     */
    private fun updateVipBadgeSettings(showBadge: Boolean, notifyOnEntrance: Boolean) =
            profileRepository.updateVipBadgeSettings(broadcastId, notifyOnEntrance, showBadge)
                    .subscribeOn(Schedulers.io()).toObservable()

    fun submitSettings(showEntrance: Boolean, showBadge: Boolean) {
        settingSubject.onNext(VipSettingsEvent(showEntrance, showBadge))
    }

    sealed class State {
        object Loading : State()
        object UiDisabled : State()
        data class Vip(val settings: SnsVipBadgeSettings) : State()
    }

    sealed class Vip {
        data class Enabled(val settings: SnsVipBadgeSettings) : Vip()
        object Disabled : Vip()
    }
}
