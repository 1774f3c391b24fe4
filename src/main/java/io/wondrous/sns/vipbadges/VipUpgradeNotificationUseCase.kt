package io.wondrous.sns.vipbadges

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.inventory.UserVipTierUseCase
import javax.inject.Inject

/**
 * Tracks changes in the current [SnsBadgeTier] and allows clients to subscribe to when the user
 * upgrades a tier.
 */
class VipUpgradeNotificationUseCase @Inject constructor(
    userVipTierUseCase: UserVipTierUseCase,
    notificationDialogUseCase: VipNotificationDialogUseCase
) {

    data class TierUpdate(
        val previous: SnsBadgeTier,
        val current: SnsBadgeTier
    )

    /**
     * The preference is overwritten with every new tier before filtering. So downgrades are
     * recorded silently, and a later re-upgrade to a tier already seen still notifies.
     */
    val upgradeTier: Observable<SnsBadgeTier> = Observable.combineLatest(
        userVipTierUseCase.userVipTier.distinctUntilChanged(),
        notificationDialogUseCase.vipNotificationDialog,
        BiFunction { currentTier: SnsBadgeTier, lastShownPreference: VipNotificationDialogPreference ->
            val lastShownTier = lastShownPreference.get()

            // Only record a new tier if it's != the last shown tier.
            if (lastShownTier != currentTier) {
                lastShownPreference.set(currentTier)
            }

            TierUpdate(previous = lastShownTier, current = currentTier)
        }
    )
        .filter { it.previous.tier < it.current.tier }
        .map { it.current }
}
