/*
 * Sealed MVI state for launch media: loading, loaded or failed.
 */
package com.aa.swipe.auth.model.launchmedia

import com.aa.swipe.mvi.vm.MviState

/**
 * Loading and ErrorLoading carry a LaunchMedia built from two empty lists.
 */
sealed class LaunchMediaState(launchMedia: LaunchMedia = LaunchMedia(emptyList(), emptyList())) : MviState() {
    val launchMedia = launchMedia

    class Loading : LaunchMediaState()

    class Loaded(launchMedia: LaunchMedia) : LaunchMediaState(launchMedia)

    class ErrorLoading() : LaunchMediaState()
}
