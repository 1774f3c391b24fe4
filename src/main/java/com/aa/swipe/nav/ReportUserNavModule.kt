package com.aa.swipe.nav

import javax.inject.Provider
import com.aa.swipe.user.report.ReportReasonProvider
import com.aa.swipe.user.report.ReportUserRepository
import com.aa.swipe.user.report.ReportUserRepositoryImpl

object ReportUserNavModule {

    /**
     * Passes the Provider through to the implementation unchanged. No ReportReasonProvider is read
     * here.
     */
    fun createReportUserRepository(
        coreDatingReportUserRepository: Provider<ReportReasonProvider>
    ): ReportUserRepository {
        return ReportUserRepositoryImpl(
            coreDatingReportUserRepository = coreDatingReportUserRepository
        )
    }
}
