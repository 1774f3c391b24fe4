package com.aa.swipe.nav

import au.a_2
import com.aa.swipe.user.report.ReportReasonProvider
import com.aa.swipe.user.report.ReportUserRepository
import com.aa.swipe.user.report.ReportUserRepositoryImpl

object ReportUserNavModule {

    /**
     * Passes the a_2 through to the implementation unchanged. No ReportReasonProvider is read
     * here.
     */
    fun createReportUserRepository(
        coreDatingReportUserRepository: a_2<ReportReasonProvider>
    ): ReportUserRepository {
        return ReportUserRepositoryImpl(
            coreDatingReportUserRepository = coreDatingReportUserRepository
        )
    }
}
