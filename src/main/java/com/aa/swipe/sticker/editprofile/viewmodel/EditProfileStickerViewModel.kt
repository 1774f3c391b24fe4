/*
 * Drives the sticker entry on the edit-profile screen. It starts in Loading until onStickersLoaded
 * or showDefaultSticker emits a StickerLoaded state. onStickersLoaded picks the sticker whose
 * selectedPosition is 1. It shows that sticker if there is one and a "set sticker" prompt if not.
 * The sticker it keeps in selectedSticker then decides what a tap does: open the sticker list when
 * none is chosen, or the options dialog when one is. Deleting runs in viewModelScope. On success
 * it refetches the user's own profile and shows a success dialog; otherwise it shows an error
 * dialog.
 */
package com.aa.swipe.sticker.editprofile.viewmodel

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.sticker.repo.StickerRepo
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerAction
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerCommand
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerState
import kotlinx.coroutines.launch

class EditProfileStickerViewModel(
    private val stickerRepo: StickerRepo,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val configManager: ConfigurationHolder,
) : MviViewModel<EditProfileStickerState>(EditProfileStickerState.Loading) {
    /**
     * Null means no sticker sits at position 1. Only onStickersLoaded sets it, so until that runs
     * every tap leads to the sticker list.
     */
    private var selectedSticker: Sticker? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditProfileStickerAction.OnStickerTapped -> {
                if (selectedSticker == null) {
                    dispatchCommand(EditProfileStickerCommand.GoToStickers)
                } else {
                    dispatchCommand(
                        EditProfileStickerCommand.ShowEditProfileStickerOptionsDialog,
                    )
                }
            }

            is EditProfileStickerAction.OnDeleteProfileStickerTapped -> deleteSticker()
        }
    }

    /**
     * The launched coroutine is tied to viewModelScope and ends when the view model is cleared.
     * The profile refetch is started before the success dialog is dispatched. selectedSticker is
     * not cleared here, so it changes only when onStickersLoaded runs again.
     */
    fun deleteSticker() {
        viewModelScope.launch {
            val deleteResponse = stickerRepo.deleteSticker()

            if (deleteResponse.isSuccess) {
                affinityProfileRepo.fetchSelfUser(forceRefetch = true)
                dispatchCommand(EditProfileStickerCommand.ShowSuccessfulDeleteDialog)
            } else {
                dispatchCommand(EditProfileStickerCommand.ShowErrorDeletingDialog)
            }
        }
    }

    /**
     * In the prompt state the add label shows, and the options and title views are hidden. The
     * title and subtitle strings are still filled in, and there is no icon. The options flag comes
     * straight from the feature flags.
     */
    fun showDefaultSticker(resources: Resources) {
        val setMeFirstTitle = resources.getString(R.string.set_sticker)
        val setMeFirstText = resources.getString(R.string.set_sticker_text)
        val showStickerOptions = configManager.config.featureFlags.isStickerOptionsEnabled
        updateState(
            EditProfileStickerState.StickerLoaded(
                addStickerLabelVisibility = View.VISIBLE,
                stickerOptionsVisibility = View.GONE,
                titleVisibility = View.GONE,
                title = setMeFirstTitle,
                subTitle = setMeFirstText,
                iconUrl = null,
                isStickerOptionsEnabled = showStickerOptions,
            ),
        )
    }

    fun onStickersLoaded(
        userStickers: List<Sticker>?,
        resources: Resources,
    ) {
        // A null list and an empty list both lead to the default prompt.
        if (userStickers.isNullOrEmpty()) {
            selectedSticker = null
            showDefaultSticker(resources)
        } else {
            // Only a selectedPosition of exactly 1 counts. For example, stickers at positions 2
            // and 3 leave selectedSticker null. If several are at 1, the first one in the list
            // wins.
            userStickers.firstOrNull { it.selectedPosition == 1 }.also {
                selectedSticker = it
            }

            selectedSticker?.let {
                val title = it.title
                val subTitle = resources.getString(R.string.my_sticker)
                val iconUrl = it.stickerUrl
                val usaJapanConfigEnabled = configManager.config.featureFlags.isStickerOptionsEnabled
                updateState(
                    EditProfileStickerState.StickerLoaded(
                        addStickerLabelVisibility = View.GONE,
                        stickerOptionsVisibility = View.VISIBLE,
                        titleVisibility = View.VISIBLE,
                        title = title,
                        subTitle = subTitle,
                        iconUrl = iconUrl,
                        isStickerOptionsEnabled = usaJapanConfigEnabled,
                    ),
                )
            }

            // This covers a non-empty list with no sticker at position 1, which still needs the
            // default prompt.
            if (selectedSticker == null) {
                showDefaultSticker(resources)
            }
        }
    }
}
