/*
 * While the state flag is set, shows the profile-completion toast with the title as its message,
 * the subtitle as its loading message and the avatar from the state.
 */
package com.aa.swipe.v3.discovery.presentation.view

import com.aa.swipe.v3.design.components.toast.ToastDefaults.ToastState
import discovery.deck.DiscoveryScreenState

internal fun ProfileCompletionToastEffect(
    state: DiscoveryScreenState,
    profileCompletionToastState: ToastState,
    profileCompletionToastTitle: String,
    profileCompletionToastSubtitle: String,
) {
    if (state.showProfileCompletionToast) {
        // The duration is fixed at 3500 ms.
        profileCompletionToastState.show(
            message = profileCompletionToastTitle,
            loadingMessage = profileCompletionToastSubtitle,
            avatarImageUrl = state.profileCompletionToastAvatarUrl,
            durationMillis = 3500L,
        )
    }
}
