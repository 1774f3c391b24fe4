package norvarel

import app.base.viewmodel.ViewModelDefaults

/**
 * What the system photo picker launchers send back: RequestPicker when the picker is asked for
 * (the view model clears its showPhotoPicker flag), ImagesPicked with the chosen uris as strings,
 * empty when the pick was cancelled.
 */
sealed class PhotoPickerAction : ViewModelDefaults() {
    data object RequestPicker : PhotoPickerAction()
    data class ImagesPicked(val uris: List<String>) : PhotoPickerAction()

    /** The section entered composition. */
    data object Initialize : PhotoPickerAction()
    /** A link in the instruction or header text was tapped. */
    data class OpenUrl(val url: String) : PhotoPickerAction()
    data object BannerDismissed : PhotoPickerAction()
    data object UndersizedPhotosDismissed : PhotoPickerAction()
    data object SmartSortToggle : PhotoPickerAction()
    data object InfoClick : PhotoPickerAction()
    data object InfoDismiss : PhotoPickerAction()
    data object SecondaryActionClick : PhotoPickerAction()
    data object SecondaryActionDismiss : PhotoPickerAction()
}
