/*
 * Drives a single-choice sticker picker: it loads the sticker catalogue and the user's current
 * sticker, builds a flat list of category headers and stickers, tracks the choice and saves it.
 * loadStickers has to run first, because its success branch fills the lateinit title and dialog
 * strings that list building, saving and the confirm step read. handleAction turns UI actions
 * either into new states through updateState or into one-off commands through dispatchCommand.
 * selectedStickers and stickerItems are mutated in place and passed to every state emitted after
 * loading. Saving asks for confirmation only when the user already had a sticker.
 */
package com.aa.swipe.sticker.search.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.model.sticker.StickerCategory
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.sticker.repo.StickerRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchAction
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchState
import com.elvodex.util.ClickDebouncer
import kotlinx.coroutines.launch
import profileitems.ProfileItem
import com.aa.swipe.rate_card.SourceOrigin
import sticker.viewmodel.StickerBottomSheetViewModel

class StickerSearchViewModel(
    private val stickerRepo: StickerRepo,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val userIdProvider: SessionStore,
) : StickerBottomSheetViewModel<StickerSearchState>(StickerSearchState.Loading()) {
    /**
     * These lateinit strings are assigned only in the success branch of loadStickers, so reading
     * any of them before a successful load throws UninitializedPropertyAccessException.
     */
    private lateinit var confirmStickerDialogText: String
    private lateinit var myStickerTitle: String
    private lateinit var moreStickersTitle: String
    private lateinit var confirmStickerSuccessfullySavedText: String
    private lateinit var confirmStickerDialogLoadingText: String
    /**
     * Snapshot of the user's stickers at selectedPosition 1 as fetched from the profile.
     * hasChanges, the confirm flow and the details command compare the current choice against it.
     */
    private var initiallySelectedStickers: List<Sticker> = emptyList()
    /**
     * Holds at most one sticker, since toggleSticker clears it before adding. The saving and
     * confirm states read index 0, so those paths need it to be non-empty.
     */
    val selectedStickers = ArrayList<Sticker>()
    val stickerItems = ArrayList<ProfileItem>()
    /**
     * Stays 1 until a successful load replaces it with the value from the response.
     */
    var maxAllowed: Int = 1
    private var sourceOrigin: SourceOrigin? = null

    /**
     * Returns an empty list when the fetch fails, when the user is null or when userStickers is
     * null. Otherwise it keeps only the stickers at position 1, each shallow-copied with copy().
     */
    private suspend fun loadUserSelectedStickers(): List<Sticker> {
        val response = affinityProfileRepo.fetchSelfUser()
        val user = response.data
        if (response.isSuccessful && user != null) {
            return user.userStickers
                ?.filter { sticker ->
                    sticker.selectedPosition == 1
                }?.map {
                    it.copy()
                } ?: emptyList()
        }
        return emptyList()
    }

    /**
     * hadInitiallySelected matches on id only. isStillSelected ignores the argument and checks
     * whether any initial sticker still reports position 1.
     */
    private suspend fun showStickerDetails(sticker: Sticker) {
        val hadInitiallySelected =
            initiallySelectedStickers.any {
                it.id == sticker.id
            }
        val isStillSelected = initiallySelectedStickers.any(::isSelected)
        dispatchCommand(StickerSearchCommand.GoToStickerDetailsCommand(sticker, hadInitiallySelected, isStillSelected))
    }

    /**
     * Both lists are cleared and Loading is emitted before the launch, so a reload never shows
     * stale items. Any failure, or a null body, ends in Error.
     */
    fun loadStickers(
        resources: Resources,
        sourceOrigin: SourceOrigin?,
    ) {
        this.sourceOrigin = sourceOrigin
        selectedStickers.clear()
        stickerItems.clear()
        updateState(StickerSearchState.Loading())
        viewModelScope.launch {
            val response = stickerRepo.getStickers()
            val body = response.data
            if (response.isSuccess && body != null) {
                // The order of these steps matters. The titles must exist before the list is
                // built, the initial selection must be known before the list puts it on top, and
                // the confirm texts branch on that selection.
                loadTitles(resources)
                initiallySelectedStickers = loadUserSelectedStickers()
                selectedStickers.addAll(initiallySelectedStickers)
                stickerItems.addAll(buildStickerItemsList(body.categories, selectedStickers))
                loadConfirmTexts(resources)
                maxAllowed = body.maxAllowed
                updateState(StickerSearchState.StickersLoaded(hasChanges(), maxAllowed, selectedStickers, stickerItems))
            } else {
                updateState(StickerSearchState.Error())
            }
        }
    }

    /**
     * For example, a user with an existing sticker gets the "changed" and "changing" texts, and a
     * user with no sticker gets the "added" and "adding" texts.
     */
    private fun loadConfirmTexts(resources: Resources) {
        confirmStickerDialogText = resources.getString(R.string.confirm_sticker_dialog_message_v2)
        if (initiallySelectedStickers.isNotEmpty()) {
            confirmStickerSuccessfullySavedText = resources.getString(R.string.sticker_has_been_changed)
            confirmStickerDialogLoadingText = resources.getString(R.string.sticker_changing)
        } else {
            confirmStickerSuccessfullySavedText = resources.getString(R.string.sticker_has_been_added_new_v3)
            confirmStickerDialogLoadingText = resources.getString(R.string.sticker_adding)
        }
    }

    private fun loadTitles(resources: Resources) {
        myStickerTitle = resources.getString(R.string.my_sticker)
        moreStickersTitle = resources.getString(R.string.more_stickers)
    }

    /**
     * For example, with initial [A], a choice of [A] gives false and [B] gives true. With an empty
     * initial list, [B] gives true. An empty choice always gives false.
     */
    private fun hasChanges() = selectedStickers.isNotEmpty() && (!selectedStickers.containsAll(initiallySelectedStickers) || initiallySelectedStickers.isEmpty())

    private fun buildStickerList(
        stickerCategories: List<StickerCategory>,
        selectedStickers: List<Sticker>,
    ): MutableList<ProfileItem> {
        // For example, with categories Food [A, B] and an other-group [C], and A selected, the
        // result is: my-sticker header, A, Food header, B, More header (flag true), C.
        val problems = mutableListOf<ProfileItem>()
        // This id keeps the chosen sticker out of its category in step 2.
        val selectedStickerId = selectedStickers.firstOrNull()?.id ?: -1

        /**
         * 1. Display only my selected sticker at the top, followed by a label "category" and the categories.
         */
        selectedStickers.firstOrNull()?.let { sticker ->
            problems.add(StickerCategory(myStickerTitle, false))
            problems.add(sticker)
        }

        /**
         * 2. Display each category with its stickers that are not selected
         */
        stickerCategories.forEach { category ->
            if (!category.groupAsOther) {
                // Stickers that already carry any selectedPosition are skipped as well. A category
                // whose stickers are all filtered out gets no header.
                val filtered = category.stickers.filter { sticker -> sticker.selectedPosition == null && sticker.id != selectedStickerId }

                if (filtered.isNotEmpty()) {
                    problems.add(
                        StickerCategory(category.name, false),
                    )
                    problems.addAll(filtered)
                }
            }
        }

        /**
         * 3. Categories grouped as other get no label of their own. Their stickers are displayed under the "More" title.
         */
        stickerCategories.filter { it.groupAsOther }.flatMap { it.stickers }.filter { it.selectedPosition == null }.takeIf { it.isNotEmpty() }?.let {
            problems.add(
                StickerCategory(moreStickersTitle, true),
            )
            problems.addAll(it)
        }
        return problems
    }

    private fun buildStickerItemsList(
        stickerCategories: List<StickerCategory>,
        selectedStickers: List<Sticker>,
    ): List<ProfileItem> {
        // Passes straight through to buildStickerList.
        return buildStickerList(stickerCategories, selectedStickers)
    }

    private fun isSelected(it: Sticker) = it.selectedPosition == 1

    private fun isMyStickerCategory(it: ProfileItem) = it is StickerCategory && it.name == myStickerTitle

    private fun isSelectedSticker(it: ProfileItem) = it is Sticker && it.selectedPosition == 1

    /**
     * Runs after a successful save to rebuild stickerItems. It gathers the listed stickers at
     * position 1, removes them together with the my-sticker header, and puts that header and the
     * first gathered sticker on top. It then returns the previous top sticker to its category and
     * drops headers that are left empty.
     */
    private fun reorganizeItems() {
        val origin = stickerItems.toMutableList()
        val selectedStickers = mutableListOf<Sticker>()
        origin.forEach {
            if (it is Sticker && it.selectedPosition == 1) {
                selectedStickers.add(it)
            }
        }
        val copy = stickerItems.toMutableList()
        // With the top header gone, a former top sticker that is no longer at position 1 becomes
        // the first item of copy, which the next block picks up.
        copy.removeIf { isMyStickerCategory(it) }
        copy.removeIf { isSelectedSticker(it) }
        val newList = mutableListOf<ProfileItem>()
        val selectedComesFirst = selectedStickers.isNotEmpty()
        if (selectedComesFirst) {
            newList.add(StickerCategory(myStickerTitle, false))
            newList.add(selectedStickers.first())
        }
        val admins =
            copy
                .firstOrNull()
                ?.takeIf {
                    // The isNotEmpty check always holds here, because firstOrNull already returned
                    // an item.
                    copy.isNotEmpty() && it is Sticker
                }?.let { copy.removeAt(0) as Sticker }
        if (admins != null) {
            var indexToAdd =
                copy.indexOfFirst {
                    it is StickerCategory && it.name == admins.category
                }

            // When the sticker's own category header is gone, put it back right after the "More" header.
            if (indexToAdd == -1) {
                indexToAdd =
                    copy.indexOfFirst {
                        it is StickerCategory && it.name == moreStickersTitle
                    }
            }
            if (indexToAdd != -1) {
                // The sticker is inserted directly below its header. If neither header exists, the
                // sticker is dropped from the list.
                copy.add(indexToAdd + 1, admins)
            }
        }
        val removeIndexes = mutableListOf<ProfileItem>()
        var myCategoryWasAdded = false
        var myCategoryIndex = -1

        // Drop a category header that is directly followed by another header.
        copy.forEach {
            val isMyCategory = it is StickerCategory
            if (isMyCategory && !myCategoryWasAdded) {
                myCategoryWasAdded = true
                myCategoryIndex = copy.indexOf(it)
                return@forEach
            }

            if (isMyCategory && myCategoryWasAdded) {
                removeIndexes.add(copy[myCategoryIndex])
                myCategoryWasAdded = false
                myCategoryIndex = -1
                return@forEach
            }

            if (it is Sticker) {
                myCategoryWasAdded = false
            }
        }

        removeIndexes.forEach {
            copy.remove(it)
        }

        newList.addAll(copy)
        stickerItems.clear()
        stickerItems.addAll(newList)
    }

    /**
     * Saving is emitted first, with the loading text and the URL of sticker 0, so the UI can show
     * progress while the update runs.
     */
    private fun saveSelectedStickers() {
        updateState(
            StickerSearchState.StickersSaving(
                selectedStickers[0].stickerUrl,
                confirmStickerDialogLoadingText,
                maxAllowed,
                selectedStickers,
                stickerItems,
            ),
        )
        viewModelScope.launch {
            val result = stickerRepo.updateStickers(selectedStickers)
            if (result.isSuccess) {
                // The cached self user is cleared before the reorganize step and the success
                // state.
                affinityProfileRepo.clearCachedSelfUser()
                reorganizeItems()
                updateState(
                    StickerSearchState.StickersSavedSuccess(
                        selectedStickers[0].stickerUrl,
                        confirmStickerSuccessfullySavedText,
                        maxAllowed,
                        selectedStickers,
                        stickerItems,
                    ),
                )
            } else {
                // On failure, the state shows the confirm dialog text again rather than a
                // dedicated error text.
                updateState(
                    StickerSearchState.StickersSavedFailed(
                        selectedStickers[0].stickerUrl,
                        confirmStickerDialogText,
                        maxAllowed,
                        selectedStickers,
                        stickerItems,
                    ),
                )
            }
        }
    }

    /**
     * Single-choice toggle that uses equals. With [A] chosen, tapping A gives [] and tapping B
     * gives [B].
     */
    private fun toggleSticker(sticker: Sticker) {
        if (selectedStickers.contains(sticker)) {
            selectedStickers.clear()
        } else {
            selectedStickers.clear()
            selectedStickers.add(sticker)
        }

        updateState(StickerSearchState.StickerToggled(hasChanges(), maxAllowed, selectedStickers, stickerItems))
    }

    /**
     * Routes each known action. Actions not listed are ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is StickerBottomSheetAction.AddToProfileAction -> {
                // A user who already has a sticker first sees ConfirmSticker, and the save runs
                // later on ConfirmStickerSelectionAction. A first-time user saves at once.
                if (initiallySelectedStickers.isNotEmpty()) {
                    updateState(
                        StickerSearchState.ConfirmSticker(
                            selectedStickers[0].stickerUrl,
                            confirmStickerDialogText,
                            maxAllowed,
                            selectedStickers,
                            stickerItems,
                        ),
                    )
                    dispatchCommand(StickerBottomSheetCommand.AddToProfileCommand)
                } else {
                    saveSelectedStickers()
                }
            }
            is StickerBottomSheetAction.CancelStickerConfirmationAction -> {
                // Cancelling returns to the loaded view and keeps the current choice.
                updateState(StickerSearchState.StickersLoaded(hasChanges(), maxAllowed, selectedStickers, stickerItems))
            }
            is StickerBottomSheetAction.PreviewProfileAction -> {
                // Repeated taps are throttled under the "previewProfile" key.
                if (ClickDebouncer.isClickAllowed("previewProfile")) {
                    dispatchCommand(StickerBottomSheetCommand.PreviewProfileCommand(userId = userIdProvider.getUserId()))
                }
            }
            is StickerBottomSheetAction.StartSwipingAction -> {
                dispatchCommand(StickerBottomSheetCommand.StartSwipingCommand)
            }
            is StickerBottomSheetAction.ConfirmStickerSelectionAction -> {
                saveSelectedStickers()
            }
            is StickerSearchAction.CloseAction -> {
                dispatchCommand(StickerSearchCommand.CloseCommand)
            }
            is StickerSearchAction.StickerDetailsAction -> {
                showStickerDetails(action.sticker)
            }
            is StickerSearchAction.ClearStickerSearchAction -> {
                dispatchCommand(StickerSearchCommand.ClearSearchCommand)
            }
            is StickerSearchAction.ToggleStickerAction -> {
                toggleSticker(action.sticker)
            }
        }
    }
}
