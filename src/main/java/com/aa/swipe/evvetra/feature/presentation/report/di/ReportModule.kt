/*
 * Resolves the report feature's resources, use case and service, each by passing an optional
 * override and a fallback to orDefault. Resources fall back to DefaultReportResources, while the
 * use case and service fall back to the ReportUseCaseImpl and ReportServiceImpl instances the
 * caller passes in. The functions live in the companion object and hold no state.
 */
package com.aa.swipe.evvetra.feature.presentation.report.di

import com.aa.swipe.evvetra.feature.presentation.report.domain.ReportService
import com.aa.swipe.evvetra.feature.presentation.report.domain.ReportServiceImpl
import com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCase
import com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCaseImpl
import defaults.orDefault
import java.util.Optional
import app.evvetra.report.DefaultReportResources
import app.evvetra.report.ReportResources

interface ReportModule {
    companion object {
        fun provideReportResources(override: Optional<ReportResources>): ReportResources {
            return override.orDefault(DefaultReportResources)
        }

        fun provideReportUseCases(
            override: Optional<ReportUseCase>,
            default: ReportUseCaseImpl
        ): ReportUseCase {
            return override.orDefault(default)
        }

        fun provideReportService(
            override: Optional<ReportService>,
            default: ReportServiceImpl
        ): ReportService {
            return override.orDefault(default)
        }
    }
}
