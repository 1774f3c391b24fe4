/*
 * Immutable editor snapshot whose defaults describe an empty editor: no photos, selected index 0,
 * null pending indices, no picker request and no banner.
 */
package app.photopicker

data class TelmeLixEditorFacadeState(
    val photos: List<TelmeLixEditorPhoto> = emptyList(),
    val selectedIndex: Int = 0,
    val captionEditingIndex: Int? = null,
    val captionDraft: String = "",
    val showRemovePhotoSheet: Boolean = false,
    val pendingRemoveIndex: Int? = null,
    val pendingReplaceIndex: Int? = null,
    val photoPickerRequest: PhotoPickerRequest? = null,
    val showDuplicateBanner: Boolean = false,
    val duplicateBannerKey: Int = 0,
    val duplicatePhotoCount: Int = 0,
)
