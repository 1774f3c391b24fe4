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

    // Sent by the photo grid.
    /** A photo was tapped; index is its slot. */
    data class Select(val index: Int) : PhotoPickerAction()
    /** The remove button of the photo in slot index was tapped. */
    data class SlotReordered(val index: Int) : PhotoPickerAction()
    /** The add tile was tapped. */
    data object Simple : PhotoPickerAction()
    /** The failed overlay of the photo photoId was tapped. */
    data class Remove(val photoId: String) : PhotoPickerAction()
    /** The primary error overlay of the photo photoId was tapped. */
    data class PhotoTapped(val photoId: String) : PhotoPickerAction()
    /** The compact add tile in the removed primary slot was tapped. */
    data object Add : PhotoPickerAction()
}
