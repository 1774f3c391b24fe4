/*
 * Holds one immutable snapshot of screen data as a data class extending UiState, covering loading
 * and error flags, profile details, boost progress, subscription and consumable cards,
 * profile-completion tasks, verification and communities content.
 */
package com.aa.swipe.v3.account.presentation

import android.view.View
import com.aa.swipe.v3.account.presentation.components.CommunitiesActionModel
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionTaskModel
import com.aa.swipe.v3.account.presentation.components.SubscriptionTier
import com.aa.swipe.v3.account.presentation.components.VerificationRowState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.base.viewmodel.UiState
import account.model.BoostProgressModel
import account.model.ConsumableCardData
import account.model.AccountPremiumFeatureModel
import account.model.SubscriptionCardData

/**
 * The defaults describe the first frame: loading is true, the body is not ready and there is no
 * error. The Int visibility fields start as View.GONE, so those views stay hidden until set. The
 * lists start as empty persistent lists rather than null, and the nullable fields mean the value
 * is absent. Because this is a data class, copy() changes some fields and keeps the rest, and
 * equality compares every field.
 */
data class AccountState(
    val isTopBarVisible: Boolean = false,
    val isLoading: Boolean = true,
    val isBodyReady: Boolean = false,
    val hasError: Boolean = false,
    val thumbnailUrl: String? = null,
    val name: String? = null,
    val age: String? = null,
    val stickerUrl: String? = null,
    val boostTimeRemaining: Long = 0L,
    val boostProgress: BoostProgressModel? = null,
    val stickerVisibility: Int = View.GONE,
    val stickerPlaceholderVisibility: Int = View.GONE,
    val userSubheading: String? = null,
    val subscriptionFeatures: AccountPremiumFeatureModel? = null,
    val premiumFeaturesUi: ImmutableList<SubscriptionCardData> =
        persistentListOf<SubscriptionCardData>(),
    val currentPagerPosition: Int = 0,
    val dockerAdDisplayLocation: String? = null,
    val carouselVisibility: Int = View.GONE,
    val consumableCards: ImmutableList<ConsumableCardData> =
        persistentListOf<ConsumableCardData>(),
    val showDramerenModeCard: Boolean = false,
    val isDramerenModeActive: Boolean = false,
    val isMePageRedesignEnabled: Boolean = false,
    val profileCompletionTasks: ImmutableList<ProfileCompletionTaskModel> = persistentListOf<ProfileCompletionTaskModel>(),
    val profileCompletionPercent: Int? = null,
    val subscriptionTier: SubscriptionTier? = null,
    val verificationRowState: VerificationRowState = VerificationRowState.Unavailable,
    val communitiesAction: CommunitiesActionModel? = null,
    val statusMessage: String? = null,
) : UiState()
