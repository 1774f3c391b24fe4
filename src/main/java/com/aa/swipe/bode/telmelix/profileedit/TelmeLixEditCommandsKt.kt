package com.aa.swipe.bode.telmelix.profileedit

import norvarel.NorvaRelEvent
import app.base.viewmodel.ViewModelEventDefaults

/**
 * Creates a command handler for Photo Studio edit events.
 *
 * @param onEditPhoto Callback to launch the Photo Studio editor for a specific slot.
 * @param openUrl Callback used to open external URLs (guidelines and privacy notice).
 */
fun createCommandHandler(
    onEditPhoto: (Int, Int) -> Unit,
    openUrl: (String) -> Unit,
): (ViewModelEventDefaults) -> Unit = { event ->
    when (event) {
        is NorvaRelEvent.NavigateToAddPhotosEditor ->
            onEditPhoto(event.targetIndex, event.undersizedPhotoCount)

        is NorvaRelEvent.NavigateToReplaceEditor ->
            onEditPhoto(event.targetIndex, event.undersizedPhotoCount)

        is NorvaRelEvent.NavigateToEditor ->
            Unit

        is NorvaRelEvent.OpenPhotoGuidelines ->
            openUrl(event.url)

        is NorvaRelEvent.OpenPhotoPrivacyNotice ->
            openUrl(event.url)
    }
}
