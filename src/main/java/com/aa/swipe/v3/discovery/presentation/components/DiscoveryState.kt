/*
 * Describes each empty or status screen in discovery as a fixed bundle of drawable and string
 * resource ids plus button visibility and styling. The five singleton cases are data objects with
 * fixed values, while the two classes decide button visibility when they are built.
 * isSpecialLayout marks two of the cases for separate treatment, based only on their type.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.aa.swipe.R

/**
 * secondaryButtonTextRes is the only nullable resource id, and only TwoButtonState sets it,
 * leaving it null when the secondary button is hidden.
 */
sealed class DiscoveryState(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val buttonTextRes: Int,
    val showButton: Boolean = true,
    val buttonStyle: ButtonStyle = ButtonStyle.PRIMARY,
    val secondaryButtonTextRes: Int? = null,
    val secondaryButtonStyle: ButtonStyle = ButtonStyle.SUBS2
) {
    /**
     * Compares the runtime class, so every ToggleButtonState instance counts whatever its
     * showButton value. TwoButtonState does not count, even though it shares NoLikesDiscover's
     * image. The set is rebuilt on every read.
     */
    val isSpecialLayout: Boolean
        get() = this::class in setOf(
            NoLikesDiscover::class,
            ToggleButtonState::class
        )

    /**
     * Each of the five data objects passes showButton = false, so its buttonTextRes is supplied
     * alongside a hidden button.
     */
    data object Error : DiscoveryState(
        imageRes = R.drawable.ic_status_errors,
        titleRes = R.string.discovery_error_state_title,
        descriptionRes = R.string.discovery_error_state_description,
        buttonTextRes = R.string.try_again,
        showButton = false
    )

    data object ProfilePaused : DiscoveryState(
        imageRes = R.drawable.disc_state_profile_paused,
        titleRes = R.string.profile_paused_title,
        descriptionRes = R.string.profile_paused_description,
        buttonTextRes = R.string.profile_paused_activate_button,
        showButton = false
    )

    data object NoLikesDiscover : DiscoveryState(
        imageRes = R.drawable.disc_state_end_of_feed,
        titleRes = R.string.discovery_empty_state_title,
        descriptionRes = R.string.discovery_empty_state_description,
        buttonTextRes = R.string.discovery_empty_state_button_text,
        showButton = false
    )

    data object LocationPermissionDenied : DiscoveryState(
        imageRes = R.drawable.disc_state_location_blocked,
        titleRes = R.string.discovery_location_permission_title,
        descriptionRes = R.string.discovery_location_permission_description,
        buttonTextRes = R.string.discovery_location_permission_settings_button,
        showButton = false
    )

    data object EndOfFeed : DiscoveryState(
        imageRes = R.drawable.disc_state_end_of_feed,
        titleRes = R.string.discovery_end_of_feed_title,
        descriptionRes = R.string.discovery_end_of_feed_description,
        buttonTextRes = R.string.not_interested,
        showButton = false
    )

    /**
     * A plain class rather than a data class, so equality is by identity: two instances built with
     * the same flags are not equal. Passing false for showSecondaryButton leaves
     * secondaryButtonTextRes null, and the secondary style stays at the SUBS2 default.
     */
    class TwoButtonState(
        showPrimaryButton: Boolean,
        showSecondaryButton: Boolean
    ) : DiscoveryState(
        imageRes = R.drawable.disc_state_end_of_feed,
        titleRes = R.string.confirm_title,
        descriptionRes = R.string.confirm_description,
        buttonTextRes = R.string.discovery_empty_state_button_text,
        showButton = showPrimaryButton,
        secondaryButtonTextRes = if (showSecondaryButton) R.string.turn_off_toggle_button else null,
    )

    /**
     * Overrides the primary button style to SUBS2, and every instance reports isSpecialLayout as
     * true.
     */
    class ToggleButtonState(
        showButton: Boolean
    ) : DiscoveryState(
        imageRes = R.drawable.ic_toggle_state,
        titleRes = R.string.empty_state_title,
        descriptionRes = R.string.empty_state_description,
        buttonTextRes = R.string.turn_off_toggle_button,
        showButton = showButton,
        buttonStyle = ButtonStyle.SUBS2
    )
}
