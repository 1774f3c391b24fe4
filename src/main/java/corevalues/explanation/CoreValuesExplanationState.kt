package corevalues.explanation

import app.base.viewmodel.UiState

/*
 * UI state for the Core Values explanation screen
 */
data class CoreValuesExplanationState(
    val selectedValueNames: kotlinx.collections.immutable.ImmutableList<String> = kotlinx.collections.immutable.persistentListOf(),
    val explanationText: String = "",
    val characterCount: Int = 0,
    val minCharacterRequired: Int = 0,
    val characterLimit: Int = 120,
    val isContinueEnabled: Boolean = true,
    val isSaving: Boolean = false,
    val error: String? = null,
) : UiState()
