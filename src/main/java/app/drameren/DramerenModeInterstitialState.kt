/*
 * Immutable UI state for an interstitial screen; with every field defaulted, an empty constructor
 * gives an idle, non-submitting new-user screen.
 */
package app.drameren

import com.aa.swipe.R
import drameren.DramerenEntryPoint
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.base.viewmodel.UiState

/**
 * Text and image fields hold Android resource ids, not strings; bodyText alone is nullable and
 * defaults to null.
 */
internal data class DramerenModeInterstitialState(
    val entryPoint: DramerenEntryPoint = DramerenEntryPoint.NewUser,
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val benefitItems: ImmutableList<DramerenModeBenefitModel> = persistentListOf(),
    val headlineText: Int = R.string.drameren_mode_interstitial_headline,
    val bodyText: Int? = null,
    val disclaimerText: Int = R.string.drameren_mode_interstitial_disclaimer,
    val primaryCtaText: Int = R.string.drameren_mode_interstitial_cta_join,
    val dramerenImageRes: Int = R.drawable.drameren_mode_interstitial_image,
) : UiState()
