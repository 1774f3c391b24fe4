package app.settings.exitflow

import androidx.annotation.StringRes
import com.app.swipe.settings.manageaccount.ui.ProfileSurveySelection

/**
 * Screens of the account exit flow. Survey and SurveyFollowUp carry progress, and the objects carry
 * nothing.
 */
sealed class ExitFlowState {
    data object Main : ExitFlowState()

    data class Survey(
        val pageIndex: Int? = null,
        val selections: List<ProfileSurveySelection> = emptyList(),
    ) : ExitFlowState()

    data class SurveyFollowUp(
        @StringRes val messageRes: Int? = null,
        val pageIndex: Int? = null,
    ) : ExitFlowState()

    data object DeleteConfirmation : ExitFlowState()
}
