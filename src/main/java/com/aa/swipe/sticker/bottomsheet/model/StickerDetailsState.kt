/*
 * Describes the sticker details screen and its add-to-profile dialog as one state. Every state
 * carries the same eight screen fields, and stickerUrl is also passed on as dialogStickerUrl, so
 * the dialog shows the screen's sticker. Each dialog visibility defaults to GONE, so a state names
 * only the views it shows or makes INVISIBLE. ConfirmSticker and StickersSavedFailed show image,
 * confirm and cancel. StickersSaving shows the loader and keeps image, start-swiping and preview
 * INVISIBLE, holding their space while confirm and cancel drop out. StickersSavedSuccess shows
 * check, image, start-swiping and preview.
 */
package com.aa.swipe.sticker.bottomsheet.model

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.aa.swipe.model.User

/**
 * The sticker details screen: the sticker, the add-to-profile button, the members showing it
 * (profileSearchVisibility hides that list when empty) and the add-to-profile sheet's dialog, whose
 * visibilities follow StickerSearchState's dialog states.
 */
sealed class StickerDetailsState(
    val stickerUrl: String?,
    val title: String,
    val headline: String,
    val description: String,
    val addToProfileText: String,
    val addToProfileEnabled: Boolean,
    val usersWithStickers: List<User>,
    val profileSearchVisibility: Int,
    dialogText: String = "",
    dialogCheckVisibility: Int = GONE,
    dialogStickerImageVisibility: Int = GONE,
    dialogStartSwipingVisibility: Int = GONE,
    dialogPreviewProfileVisibility: Int = GONE,
    dialogConfirmVisibility: Int = GONE,
    dialogCancelVisibility: Int = GONE,
    dialogLoadingVisibility: Int = GONE,
) : StickerBottomSheetState(
    dialogStickerUrl = stickerUrl,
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
     * A singleton with no sticker, empty texts, add-to-profile disabled, the profile list GONE and
     * every dialog view GONE.
     */
    object Loading : StickerDetailsState(null, "", "", "", "", false, emptyList(), GONE)

    /**
     * Passes its eight fields straight through with no dialogText, so dialogText stays empty and
     * every dialog view stays GONE, leaving the dialog closed in this state.
     */
    class StickerLoaded(
        stickerUrl: String?, title: String, headline: String, description: String,
        addToProfileText: String, addToProfileEnabled: Boolean, usersWithStickers: List<User>,
        profileSearchVisibility: Int,
    ) : StickerDetailsState(
        stickerUrl, title, headline, description, addToProfileText, addToProfileEnabled,
        usersWithStickers, profileSearchVisibility,
    )

    /**
     * Takes the same parameters and builds the same fields as StickerLoaded, dialog included; only
     * the type differs, so code telling the two apart must match on the class.
     */
    class StickerProfilesLoaded(
        stickerUrl: String?, title: String, headline: String, description: String,
        addToProfileText: String, addToProfileEnabled: Boolean, usersWithStickers: List<User>,
        profileSearchVisibility: Int,
    ) : StickerDetailsState(
        stickerUrl, title, headline, description, addToProfileText, addToProfileEnabled,
        usersWithStickers, profileSearchVisibility,
    )

    /** Sticker image with confirm and cancel. */
    class ConfirmSticker(
        stickerUrl: String?, title: String, headline: String, description: String,
        addToProfileText: String, addToProfileEnabled: Boolean, dialogText: String,
        usersWithStickers: List<User>, profileSearchVisibility: Int,
    ) : StickerDetailsState(
        stickerUrl, title, headline, description, addToProfileText, addToProfileEnabled,
        usersWithStickers, profileSearchVisibility, dialogText,
        dialogStickerImageVisibility = VISIBLE, dialogConfirmVisibility = VISIBLE, dialogCancelVisibility = VISIBLE,
    )

    /** The loader shows; the image, start-swiping and preview views keep their place. */
    class StickersSaving(
        stickerUrl: String?, title: String, headline: String, description: String,
        addToProfileText: String, addToProfileEnabled: Boolean, dialogText: String,
        usersWithStickers: List<User>, profileSearchVisibility: Int,
    ) : StickerDetailsState(
        stickerUrl, title, headline, description, addToProfileText, addToProfileEnabled,
        usersWithStickers, profileSearchVisibility, dialogText,
        dialogStickerImageVisibility = INVISIBLE, dialogStartSwipingVisibility = INVISIBLE,
        dialogPreviewProfileVisibility = INVISIBLE, dialogLoadingVisibility = VISIBLE,
    )

    /** Check mark with start-swiping and preview. */
    class StickersSavedSuccess(
        stickerUrl: String?, title: String, headline: String, description: String,
        addToProfileText: String, addToProfileEnabled: Boolean, dialogText: String,
        usersWithStickers: List<User>, profileSearchVisibility: Int,
    ) : StickerDetailsState(
        stickerUrl, title, headline, description, addToProfileText, addToProfileEnabled,
        usersWithStickers, profileSearchVisibility, dialogText,
        dialogCheckVisibility = VISIBLE, dialogStickerImageVisibility = VISIBLE,
        dialogStartSwipingVisibility = VISIBLE, dialogPreviewProfileVisibility = VISIBLE,
    )

    /** Same views as ConfirmSticker, so the member can try again. */
    class StickersSavedFailed(
        stickerUrl: String?, title: String, headline: String, description: String,
        addToProfileText: String, addToProfileEnabled: Boolean, dialogText: String,
        usersWithStickers: List<User>, profileSearchVisibility: Int,
    ) : StickerDetailsState(
        stickerUrl, title, headline, description, addToProfileText, addToProfileEnabled,
        usersWithStickers, profileSearchVisibility, dialogText,
        dialogStickerImageVisibility = VISIBLE, dialogConfirmVisibility = VISIBLE, dialogCancelVisibility = VISIBLE,
    )
}
