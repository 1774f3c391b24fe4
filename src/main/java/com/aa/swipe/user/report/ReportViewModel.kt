package com.aa.swipe.user.report

import androidx.lifecycle.ViewModel
import com.aa.swipe.model.Concern
import com.app.swipe.main.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * State of ReportDialogFragment: where the report was started, the reason picked and the details
 * typed. Reasons and concerns come from ReportReasonProvider; the EU-only reason is offered when
 * the config says the European Union behaviour applies. No file held it; written from its callers
 * (ReportDialogFragment, FragmentReportDialogBinding).
 */
@HiltViewModel
class ReportViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
) : ViewModel() {
    private val reasonProvider: ProfileBadgeStrip = ReportReasonProvider()

    /** One of ReportDataSource's values. */
    var dataSource: Int = ReportDataSource.Default
        private set

    var selectedReason: BoostConfigProvider? = null
        private set

    /** The free response typed for the selected reason; the binding keeps it in step with the input. */
    var details: String? = null

    fun setDataSource(source: Int) {
        dataSource = source
    }

    suspend fun loadReasons(): List<BoostConfigProvider> =
        reasonProvider.getReasons(appPreferences.useEuropeanUnionBehavior.value)

    fun selectReason(reason: BoostConfigProvider) {
        selectedReason = reason
    }

    fun buildConcern(reason: BoostConfigProvider?, details: String?): Concern =
        reasonProvider.buildConcern(reason, details)
}
