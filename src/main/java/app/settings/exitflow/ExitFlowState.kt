package app.settings.exitflow

import androidx.annotation.StringRes
import com.app.swipe.settings.manageaccount.ui.ProfileSurveySelection

/**
 * Screens of the account exit flow. Survey and Farewell carry progress, and the objects carry
 * nothing.
 */
sealed class ExitFlowState {
    data object Main : ExitFlowState()

    data class Survey(
        val currentQuestionId: Int? = null,
        val selections: List<ProfileSurveySelection> = emptyList(),
    ) : ExitFlowState()

    data class Farewell(
        @StringRes val subtitleResId: Int? = null,
        val lastQuestionId: Int? = null,
    ) : ExitFlowState()

    data object DeleteConfirmation : ExitFlowState()
}
