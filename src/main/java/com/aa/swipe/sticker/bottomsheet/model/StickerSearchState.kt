/*
 * Describes each screen of the sticker search bottom sheet as a fixed set of android.view.View
 * visibility flags plus data. Each subclass hard-codes most of the flags and takes only the values
 * that vary through its constructor. The nine dialog values are forwarded unchanged to
 * StickerBottomSheetState, and the search-list values stay on this class. There are two groups of
 * subclasses. Error, Loading, StickersLoaded and StickerToggled keep every dialog control GONE
 * with a null URL and empty text. ConfirmSticker, StickersSaving, StickersSavedSuccess and
 * StickersSavedFailed show parts of the dialog over a visible list.
 */
package com.aa.swipe.sticker.bottomsheet.model

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import profileitems.ProfileItem
import com.aa.swipe.network.domains.profile.model.sticker.Sticker

/**
 * Sealed, so the eight nested subclasses are the only states, and a when over them can be
 * exhaustive. Every visibility parameter holds View.VISIBLE, INVISIBLE or GONE.
 * addToProfileEnabled can be true only in StickerToggled and StickersLoaded, because every other
 * subclass hard-codes false.
 */
sealed class StickerSearchState(
    val loadingSpinnerVisibility: Int,
    val searchBarVisibility: Int,
    val addToProfileVisibility: Int,
    val stickersVisibility: Int,
    val titleVisibility: Int,
    val addToProfileEnabled: Boolean,
    val maxAllowed: Int,
    dialogStickerUrl: String?,
    dialogCheckVisibility: Int,
    dialogStickerImageVisibility: Int,
    dialogText: String,
    dialogStartSwipingVisibility: Int,
    dialogPreviewProfileVisibility: Int,
    dialogConfirmVisibility: Int,
    dialogCancelVisibility: Int,
    dialogLoadingVisibility: Int,
    private val selectedStickers: List<Sticker>,
    val stickerItems: List<ProfileItem>,
) : StickerBottomSheetState(
    dialogStickerUrl = dialogStickerUrl,
    dialogCheckVisibility = dialogCheckVisibility,
    dialogStickerImageVisibility = dialogStickerImageVisibility,
    dialogText = dialogText,
    dialogStartSwipingVisibility = dialogStartSwipingVisibility,
    dialogPreviewProfileVisibility = dialogPreviewProfileVisibility,
    dialogConfirmVisibility = dialogConfirmVisibility,
    dialogCancelVisibility = dialogCancelVisibility,
    dialogLoadingVisibility = dialogLoadingVisibility,
) {
    /**
     * Error keeps the search bar, title, sticker area and add-to-profile button visible, but it
     * empties stickerItems, disables the button and sets maxAllowed to 1. The spinner and all
     * dialog controls are GONE.
     */
    class Error  : StickerSearchState(
        loadingSpinnerVisibility = GONE,
        searchBarVisibility = VISIBLE,
        addToProfileVisibility = VISIBLE,
        stickersVisibility = VISIBLE,
        titleVisibility = VISIBLE,
        selectedStickers = listOf(),
        addToProfileEnabled = false,
        maxAllowed = 1,
        stickerItems = listOf(),
        dialogStickerUrl = null,
        dialogCheckVisibility = GONE,
        dialogStickerImageVisibility = GONE,
        dialogText = "",
        dialogStartSwipingVisibility = GONE,
        dialogPreviewProfileVisibility = GONE,
        dialogConfirmVisibility = GONE,
        dialogCancelVisibility = GONE,
        dialogLoadingVisibility = GONE
    )
    /**
     * Loading inverts Error for the list area: only the spinner is VISIBLE, and the search bar,
     * title, stickers and add-to-profile button are GONE. It carries the same empty lists,
     * maxAllowed of 1 and disabled button.
     */
    class Loading : StickerSearchState(
        loadingSpinnerVisibility = VISIBLE,
        searchBarVisibility = GONE,
        addToProfileVisibility = GONE,
        stickersVisibility = GONE,
        titleVisibility = GONE,
        selectedStickers = listOf(),
        addToProfileEnabled = false,
        maxAllowed = 1,
        stickerItems = listOf(),
        dialogStickerUrl = null,
        dialogCheckVisibility = GONE,
        dialogStickerImageVisibility = GONE,
        dialogText = "",
        dialogStartSwipingVisibility = GONE,
        dialogPreviewProfileVisibility = GONE,
        dialogConfirmVisibility = GONE,
        dialogCancelVisibility = GONE,
        dialogLoadingVisibility = GONE
    )
    /**
     * StickerToggled has exactly the same visibilities and hidden dialog as StickersLoaded, so the
     * two differ only by class type. addToProfileEnabled is taken as given; it is not derived from
     * the selection size or from maxAllowed.
     */
    class StickerToggled(
        addToProfileEnabled: Boolean,
        maxAllowed: Int,
        selectedStickers: List<Sticker>,
        stickerItems: List<ProfileItem>,
    ) : StickerSearchState(
        loadingSpinnerVisibility = GONE,
        searchBarVisibility = VISIBLE,
        addToProfileVisibility = VISIBLE,
        stickersVisibility = VISIBLE,
        titleVisibility = VISIBLE,
        addToProfileEnabled = addToProfileEnabled,
        maxAllowed = maxAllowed,
        stickerItems = stickerItems,
        selectedStickers = selectedStickers,
        dialogStickerUrl = null,
        dialogCheckVisibility = GONE,
        dialogStickerImageVisibility = GONE,
        dialogText = "",
        dialogStartSwipingVisibility = GONE,
        dialogPreviewProfileVisibility = GONE,
        dialogConfirmVisibility = GONE,
        dialogCancelVisibility = GONE,
        dialogLoadingVisibility = GONE
    )
    /**
     * StickersLoaded shows the full search list with the spinner GONE, and it carries the caller's
     * results in stickerItems.
     */
    class StickersLoaded(
        addToProfileEnabled: Boolean,
        maxAllowed: Int,
        selectedStickers: List<Sticker>,
        stickerItems: List<ProfileItem>,
    ) : StickerSearchState(
        loadingSpinnerVisibility = GONE,
        searchBarVisibility = VISIBLE,
        addToProfileVisibility = VISIBLE,
        stickersVisibility = VISIBLE,
        titleVisibility = VISIBLE,
        addToProfileEnabled = addToProfileEnabled,
        maxAllowed = maxAllowed,
        stickerItems = stickerItems, selectedStickers = selectedStickers,
        dialogStickerUrl = null,
        dialogCheckVisibility = GONE,
        dialogStickerImageVisibility = GONE,
        dialogText = "",
        dialogStartSwipingVisibility = GONE,
        dialogPreviewProfileVisibility = GONE,
        dialogConfirmVisibility = GONE,
        dialogCancelVisibility = GONE,
        dialogLoadingVisibility = GONE
    )
    /**
     * ConfirmSticker opens the dialog over the still-visible list. The sticker image, text,
     * confirm and cancel are VISIBLE, and check, start-swiping, preview and loading stay GONE.
     * addToProfileEnabled is false here and in all three saving states.
     */
    class ConfirmSticker(
        dialogStickerUrl: String?,
        dialogText: String,
        maxAllowed: Int,
        selectedStickers: List<Sticker>,
        stickerItems: List<ProfileItem>,
    ) : StickerSearchState(
        loadingSpinnerVisibility = GONE,
        searchBarVisibility = VISIBLE,
        addToProfileVisibility = VISIBLE,
        stickersVisibility = VISIBLE,
        titleVisibility = VISIBLE,
        addToProfileEnabled = false,
        maxAllowed = maxAllowed,
        stickerItems = stickerItems, selectedStickers = selectedStickers,
        dialogStickerUrl = dialogStickerUrl,
        dialogCheckVisibility = GONE,
        dialogStickerImageVisibility = VISIBLE,
        dialogText = dialogText,
        dialogStartSwipingVisibility = GONE,
        dialogPreviewProfileVisibility = GONE,
        dialogConfirmVisibility = VISIBLE,
        dialogCancelVisibility = VISIBLE,
        dialogLoadingVisibility = GONE
    )

    /**
     * StickersSaving replaces confirm and cancel, which become GONE, with the loading indicator.
     * The image, start-swiping and preview controls are INVISIBLE rather than GONE, so they keep
     * their layout space. The dialog therefore keeps its size when StickersSavedSuccess makes them
     * VISIBLE.
     */
    class StickersSaving(
        dialogStickerUrl: String?,
        dialogText: String,
        maxAllowed: Int,
        selectedStickers: List<Sticker>,
        stickerItems: List<ProfileItem>,
    ) : StickerSearchState(
        loadingSpinnerVisibility = GONE,
        searchBarVisibility = VISIBLE,
        addToProfileVisibility = VISIBLE,
        stickersVisibility = VISIBLE,
        titleVisibility = VISIBLE,
        addToProfileEnabled = false,
        maxAllowed = maxAllowed,
        stickerItems = stickerItems,
        selectedStickers = selectedStickers,
        dialogStickerUrl = dialogStickerUrl,
        dialogCheckVisibility = GONE,
        dialogStickerImageVisibility = INVISIBLE,
        dialogText = dialogText,
        dialogStartSwipingVisibility = INVISIBLE,
        dialogPreviewProfileVisibility = INVISIBLE,
        dialogConfirmVisibility = GONE,
        dialogCancelVisibility = GONE,
        dialogLoadingVisibility = VISIBLE
    )

    /**
     * StickersSavedSuccess is the only state with the check VISIBLE. It also shows the image,
     * start-swiping and preview controls, and it hides confirm, cancel and loading.
     */
    class StickersSavedSuccess(
        dialogStickerUrl: String?,
        dialogText: String,
        maxAllowed: Int,
        selectedStickers: List<Sticker>,
        stickerItems: List<ProfileItem>,
    ) : StickerSearchState(
        loadingSpinnerVisibility = GONE,
        searchBarVisibility = VISIBLE,
        addToProfileVisibility = VISIBLE,
        stickersVisibility = VISIBLE,
        titleVisibility = VISIBLE,
        addToProfileEnabled = false,
        maxAllowed = maxAllowed,
        stickerItems = stickerItems,
        selectedStickers = selectedStickers,
        dialogStickerUrl = dialogStickerUrl,
        dialogCheckVisibility = VISIBLE,
        dialogStickerImageVisibility = VISIBLE,
        dialogText = dialogText,
        dialogStartSwipingVisibility = VISIBLE,
        dialogPreviewProfileVisibility = VISIBLE,
        dialogConfirmVisibility = GONE,
        dialogCancelVisibility = GONE,
        dialogLoadingVisibility = GONE
    )

    /**
     * StickersSavedFailed has the same dialog visibilities as ConfirmSticker: image, confirm and
     * cancel are VISIBLE, and check and loading are GONE. The two states therefore differ only by
     * class type and by the text the caller passes.
     */
    class StickersSavedFailed(
        dialogStickerUrl: String?,
        dialogText: String,
        maxAllowed: Int,
        selectedStickers: List<Sticker>,
        stickerItems: List<ProfileItem>,
    ) : StickerSearchState(
        loadingSpinnerVisibility = GONE,
        searchBarVisibility = VISIBLE,
        addToProfileVisibility = VISIBLE,
        stickersVisibility = VISIBLE,
        titleVisibility = VISIBLE,
        addToProfileEnabled = false,
        maxAllowed = maxAllowed,
        stickerItems = stickerItems,
        selectedStickers = selectedStickers,
        dialogStickerUrl = dialogStickerUrl,
        dialogCheckVisibility = GONE,
        dialogStickerImageVisibility = VISIBLE,
        dialogText = dialogText,
        dialogStartSwipingVisibility = GONE,
        dialogPreviewProfileVisibility = GONE,
        dialogConfirmVisibility = VISIBLE,
        dialogCancelVisibility = VISIBLE,
        dialogLoadingVisibility = GONE
    )
}
