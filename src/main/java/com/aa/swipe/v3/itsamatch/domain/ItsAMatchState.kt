/*
 * Immutable UI state for the match screen, whose defaults describe a screen still loading, with no
 * data and no dialog.
 */
package com.aa.swipe.v3.itsamatch.domain

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import profile.model.CarouselItem
import profile.model.MatchPhotosModel
import app.base.viewmodel.UiState

data class ItsAMatchState(
    val isLoading: Boolean = true,
    val matchedUsername: String? = null,
    val matchPhotosModel: MatchPhotosModel? = null,
    val carouselItems: ImmutableList<CarouselItem> = persistentListOf(),
    val isSending: Boolean = false,
    val errorDialogVisible: Boolean = false,
    val closeOnErrorDialogDismissed: Boolean = false,
    val hasMessage: Boolean = false,
) : UiState()
