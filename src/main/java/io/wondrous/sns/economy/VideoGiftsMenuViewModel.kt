/*
 * Adds onboarding behaviour for video gifts to the shared gift menu view model. It watches the
 * first product of the first purchasable menu section for an onboarding gift. An overlay click
 * selects that gift and finishes live onboarding. Cooldown state comes from the use case. The
 * onboarding stream must be declared before the properties that subscribe to it, because they
 * subscribe while the object is being constructed.
 */
package io.wondrous.sns.economy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.economy.TmgGiftsSortHelper
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase
import org.funktionale.option.Option
import org.funktionale.option.firstOption
import javax.inject.Inject

class VideoGiftsMenuViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val viewerFirstGiftCooldownUseCase: ViewerFirstGiftCooldownUseCase,
    giftsRepository: GiftsRepository,
    inventoryRepository: InventoryRepository,
    giftsSortHelper: TmgGiftsSortHelper,
    economyManager: EconomyManager,
    economy: SnsHostEconomy,
    snsFeatures: SnsFeatures
) : GiftMenuViewModel(
    giftsRepository,
    configRepository,
    inventoryRepository,
    giftsSortHelper,
    economyManager,
    economy,
    snsFeatures
) {
    private val overlayClickSubject = PublishSubject.create<Unit>()

    /**
     * Emits only when the first section's first product exists and is an onboarding gift. Empty
     * menus or sections are filtered out, so get() downstream never sees an empty Option.
     * replay(1) with refCount shares the latest match among subscribers while any are subscribed.
     */
    private val onboardingGift: Observable<Option<LockableVideoGiftProduct>> = purchasableMenuData
        .filter { it.isNotEmpty() }
        .map { it.first().products }
        .map { it.firstOption() }
        .filter { it.isDefined() }
        .filter { it.get().isOnboardingGift }
        .replay(1)
        .refCount()

    /**
     * withLatestFrom drops overlay clicks that arrive before any onboarding gift has been emitted.
     * The subscription runs from construction until onCleared.
     */
    private val onboardingGiftClickDisposable = overlayClickSubject
        .withLatestFrom(
            onboardingGift,
            BiFunction { _: Unit, onboardingGiftOption: Option<LockableVideoGiftProduct> ->
                viewerFirstGiftCooldownUseCase.finishLiveOnboarding()
                onProductSelected(onboardingGiftOption.get())
            }
        ).subscribe()

    /**
     * Emits once per onboarding gift emission, paired with the latest cooldownBlocking value.
     * Nothing is emitted until cooldownBlocking has produced a value. A blocking cooldown also
     * turns on the use case's criteria flag.
     */
    val viewerFirstGiftCooldownActive: LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(onboardingGift
        .withLatestFrom(viewerFirstGiftCooldownUseCase.cooldownBlocking,
            BiFunction<Option<LockableVideoGiftProduct>, Boolean, Boolean> { _, isCooldownBlocking ->
                if (isCooldownBlocking) {
                    viewerFirstGiftCooldownUseCase.criteriaEnabled = true
                }
                isCooldownBlocking
            }))

    private val cooldownActive = MutableLiveData<Boolean>()

    /** Whether the first-gift cooldown runs again (set when the onboarding is reset). */
    private fun setCooldownActive(active: Boolean) = cooldownActive.postValue(active)

    /**
     * The reset signal is observed on the io scheduler, which is why setCooldownActive uses
     * postValue instead of setValue.
     */
    private val cooldownDisposable: Disposable = viewerFirstGiftCooldownUseCase
        .onboardingResetSignal
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe {
            setCooldownActive(true)
        }

    override fun getGiftSource() = GiftSource.VIDEO

    // Deferred: the base class asks for the tabs while it is built, before configRepository is set.
    override fun getTabsOrder(): Observable<List<String>> = Observable.defer { configRepository.giftsConfig }
        .map { it.getLiveGiftTabs() }

    fun onOverlayClick() = overlayClickSubject.onNext(Unit)

    /**
     * A null product is ignored and yields Unit.
     */
    override fun onProductSelected(product: LockableVideoGiftProduct?) = product?.let {
        if (it.isOnboardingGift) {
            viewerFirstGiftCooldownUseCase.finishLiveOnboarding()
        }
        super.onProductSelected(it)
    } ?: Unit

    fun clearCooldown() = viewerFirstGiftCooldownUseCase.extendCooldown()

    /**
     * Both subscriptions are disposed before the cooldown is extended and the base class is
     * cleared.
     */
    override fun onCleared() {
        onboardingGiftClickDisposable.dispose()
        cooldownDisposable.dispose()
        viewerFirstGiftCooldownUseCase.extendCooldown()
        super.onCleared()
    }
}
