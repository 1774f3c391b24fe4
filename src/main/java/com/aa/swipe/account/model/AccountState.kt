/*
 * Models the account screen as a sealed MVI state hierarchy whose base constructor holds every
 * field the screen reads, each with a default. Loading and ErrorLoading add nothing and so expose
 * only those defaults, while AccountLoaded passes each of its arguments up to the base.
 */
package com.aa.swipe.account.model

import android.view.View
import account.model.ConsumableCardData
import account.model.SubscriptionCardData
import com.aa.swipe.mvi.vm.MviState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * All fields are read-only, so any change on screen means emitting a new state object; the three
 * visibility fields hold android.view.View constants such as VISIBLE or GONE.
 */
sealed class AccountState(
    val thumbnailUrl: String? = null,
    val name: String? = null,
    val age: String? = null,
    val stickerUrl: String? = null,
    val boostTimeRemaining: Long = 0L,
    val carouselVisibility: Int = View.GONE,
    val stickerVisibility: Int = View.GONE,
    val stickerPlaceholderVisibility: Int = View.GONE,
    val userSubheading: String? = null,
    val premiumFeaturesUi: ImmutableList<SubscriptionCardData> = persistentListOf(),
    val consumableCards: ImmutableList<ConsumableCardData> = persistentListOf(),
    val showDramerenModeCard: Boolean = false,
    val isDramerenModeActive: Boolean = false,
) : MviState() {

    /**
     * Loading keeps every default: null text fields, zero boost time, all three views GONE, empty
     * card lists and both drameren flags false.
     */
    class Loading : AccountState()

    // The account could not be loaded; the screen offers a retry.
    class ErrorLoading : AccountState()

    /**
     * Arguments reach the base by position, and the base takes userSubheading before
     * premiumFeatures while this constructor lists them the other way round. Any added or
     * reordered parameter must keep both lists aligned, because swapping two Strings or two
     * Booleans would still compile.
     */
    class AccountLoaded(
        thumbnailUrl: String?,
        name: String?,
        age: String?,
        stickerUrl: String?,
        boostTimeRemaining: Long,
        carouselVisibility: Int,
        stickerVisibility: Int,
        stickerPlaceholderVisibility: Int,
        premiumFeatures: ImmutableList<SubscriptionCardData>,
        userSubheading: String?,
        consumableCards: ImmutableList<ConsumableCardData>,
        showDramerenModeCard: Boolean,
        isDramerenModeActive: Boolean = false,
    ) : AccountState(
        thumbnailUrl,
        name,
        age,
        stickerUrl,
        boostTimeRemaining,
        carouselVisibility,
        stickerVisibility,
        stickerPlaceholderVisibility,
        userSubheading,
        premiumFeatures,
        consumableCards,
        showDramerenModeCard,
        isDramerenModeActive,
    )
}
