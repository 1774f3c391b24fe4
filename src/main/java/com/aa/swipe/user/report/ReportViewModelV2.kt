package com.aa.swipe.user.report

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.main.GenderManager
import com.aa.swipe.model.Concern
import com.aa.swipe.model.ReportType
import com.aa.swipe.onboarding.gender.model.Gender
import com.app.swipe.main.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * State of the ReportDialogV2 composable: the reasons list, then, for reasons that ask for
 * details, the free-response screen. Reasons and concerns come from ReportReasonProvider, as in
 * ReportDialogFragment; the EU illegal behaviour reason opens the help centre page instead of
 * reporting. No file held it; written from ReportDialogV2 and ReportDialogFragment.
 */
@HiltViewModel
class ReportViewModelV2 @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appPreferences: AppPreferences,
) : ViewModel() {
    private val reasonProvider: ProfileBadgeStrip = ReportReasonProvider()

    private val _state = MutableStateFlow(ReportStateV2())
    val state: StateFlow<ReportStateV2> = _state.asStateFlow()

    private val _commands = MutableSharedFlow<ReportCommandV2>()
    val commands: Flow<ReportCommandV2> = _commands.asSharedFlow()

    /** The reasons as the provider gave them, to build the concern of the one picked. */
    private var loadedReasons: List<BoostConfigProvider> = emptyList()

    var userId: String = ""
        private set

    /** One of ReportDataSource's values. */
    var dataSource: Int = ReportDataSource.Default
        private set

    fun dispatchAction(action: ReportActionV2) {
        viewModelScope.launch {
            when (action) {
                is ReportActionV2.Load -> load(action.userId, action.dataSource)
                is ReportActionV2.ReasonSelected -> selectReason(action.reason)
                is ReportActionV2.FreeTextChanged -> _state.value = _state.value.copy(freeText = action.text)
                ReportActionV2.Submit -> submit(_state.value.selectedReason, _state.value.freeText)
                ReportActionV2.Cancel -> _commands.emit(ReportCommandV2.Dismiss)
                ReportActionV2.BackFromFreeResponse -> _state.value = _state.value.copy(
                    screen = Screen.Reasons,
                    selectedReason = null,
                    freeText = "",
                )
            }
        }
    }

    private suspend fun load(userId: String, dataSource: Int) {
        this.userId = userId
        this.dataSource = dataSource
        _state.value = _state.value.copy(isLoading = true)
        loadedReasons = reasonProvider.getReasons(appPreferences.useEuropeanUnionBehavior.value)
        _state.value = _state.value.copy(
            isLoading = false,
            reasons = loadedReasons.map { reason ->
                ReportReason(
                    iconRes = reason.iconRes,
                    labelRes = reason.descriptionRes,
                    value = reason.value,
                    needsFreeText = reason.needsFreeText,
                )
            },
        )
    }

    private suspend fun selectReason(reason: ReportReason) {
        // This reason opens the browser and closes the dialog without reporting.
        if (reason.value == ReportType.EU_ILLEGAL_BEHAVIOR.value) {
            _commands.emit(ReportCommandV2.OpenEuIllegalBehaviorUrl(helpCenterUrl()))
            _commands.emit(ReportCommandV2.Dismiss)
            return
        }
        when (reason.needsFreeText) {
            // Reported right away, without details.
            false -> submit(reason, null)
            // Details are asked for; with true they are required before submitting.
            else -> _state.value = _state.value.copy(
                screen = Screen.FreeResponse,
                selectedReason = reason,
                freeText = "",
            )
        }
    }

    private suspend fun submit(reason: ReportReason?, details: String?) {
        val picked = loadedReasons.firstOrNull { it.value == reason?.value }
        _commands.emit(ReportCommandV2.ReportSubmitted(reasonProvider.buildConcern(picked, details)))
    }

    /**
     * base + domain + "/hc/" + locale + illegal_post_url, the locale being "en-us" for English and
     * the bare system language otherwise, as in ReportDialogFragment.
     */
    private fun helpCenterUrl(): String {
        val language = Resources.getSystem().configuration.locale.language
        val locale = if (language == "en") "en-us" else language
        return context.getString(R.string.help_center_base_url) +
            context.getString(R.string.domain_url).plus("/hc/").plus(locale).plus(context.getString(R.string.illegal_post_url))
    }

    enum class Screen { Reasons, FreeResponse }

    data class ReportStateV2(
        val screen: Screen = Screen.Reasons,
        val isLoading: Boolean = true,
        val reasons: List<ReportReason> = emptyList(),
        val selectedReason: ReportReason? = null,
        val freeText: String = "",
    ) {
        /** Submitting needs details only for reasons that ask for them. */
        val isFreeTextRequired: Boolean
            get() = selectedReason?.needsFreeText == true

        /** The free-response title follows the member's own gender, as the rac dialog's does. */
        @get:StringRes
        val genderSpecificTitleRes: Int
            get() = if (GenderManager.gender == Gender.FEMALE) R.string.report_title_female else R.string.report_title_male
    }

    sealed class ReportActionV2 {
        data class Load(val userId: String, val dataSource: Int) : ReportActionV2()
        data class ReasonSelected(val reason: ReportReason) : ReportActionV2()
        data class FreeTextChanged(val text: String) : ReportActionV2()
        data object Submit : ReportActionV2()
        data object Cancel : ReportActionV2()
        data object BackFromFreeResponse : ReportActionV2()
    }

    sealed class ReportCommandV2 {
        data object Dismiss : ReportCommandV2()
        data class ReportSubmitted(val concern: Concern) : ReportCommandV2()
        data class OpenEuIllegalBehaviorUrl(val url: String) : ReportCommandV2()
    }
}
